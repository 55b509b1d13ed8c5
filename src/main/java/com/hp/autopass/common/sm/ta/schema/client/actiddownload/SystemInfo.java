package com.hp.autopass.common.sm.ta.schema.client.actiddownload;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SystemInfo", propOrder = { "clientName", "os", "ipAddresses" })
public class SystemInfo {

	protected String clientName;
	protected String os;
	protected String ipAddresses;

	public void setClientName(String value) {
		this.clientName = value;
	}

	public void setOS(String value) {
		this.os = value;
	}

	public void setIPAddresses(String value) {
		this.ipAddresses = value;
	}

}

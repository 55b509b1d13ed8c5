/* Stand-in for HP's AutopassJ library (SM wire beans), written from this connector's calls only. */
package com.hp.autopassj.common.sm.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "systemInfo", propOrder = { "ipList", "hostName", "os", "macAddress" })
public class SystemInfo {

	protected IpList ipList;
	protected String hostName;
	protected String os;
	protected String macAddress;

	public void setIpList(IpList value) {
		this.ipList = value;
	}

	public void setHostName(String value) {
		this.hostName = value;
	}

	public void setOs(String value) {
		this.os = value;
	}

	public void setMacAddress(String value) {
		this.macAddress = value;
	}

}

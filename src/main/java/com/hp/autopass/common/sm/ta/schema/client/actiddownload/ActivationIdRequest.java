package com.hp.autopass.common.sm.ta.schema.client.actiddownload;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request sent to the tenant manager to download the activation ids of this client.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "systemInfo" })
@XmlRootElement(name = "activationIdRequest")
public class ActivationIdRequest {

	protected SystemInfo systemInfo;

	public void setSystemInfo(SystemInfo value) {
		this.systemInfo = value;
	}

}

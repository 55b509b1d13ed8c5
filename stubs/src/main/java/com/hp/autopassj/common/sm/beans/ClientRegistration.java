/* Stand-in for HP's AutopassJ library (SM wire beans), written from this connector's calls only. */
package com.hp.autopassj.common.sm.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "systemInfo", "autopassVersion" })
@XmlRootElement(name = "clientRegistration")
public class ClientRegistration {

	protected SystemInfo systemInfo;
	protected String autopassVersion;

	public void setSystemInfo(SystemInfo value) {
		this.systemInfo = value;
	}

	public void setAutopassVersion(String value) {
		this.autopassVersion = value;
	}

}

package com.hp.autopass.common.sm.ta.schema.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LockDetails", propOrder = { "deviceId", "ipAddress", "hostName" })
public class LockDetails {

	protected String deviceId;
	protected String ipAddress;
	protected String hostName;

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String value) {
		this.deviceId = value;
	}

	public void setIPAddress(String value) {
		this.ipAddress = value;
	}

	public void setHostName(String value) {
		this.hostName = value;
	}

}

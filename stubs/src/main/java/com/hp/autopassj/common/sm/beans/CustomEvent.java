/* Stand-in for HP's AutopassJ library (SM wire beans), written from this connector's calls only. */
package com.hp.autopassj.common.sm.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "customEvent", propOrder = { "autopassEvent", "activity", "customAttributeMap", "customerID", "customEventType", "module", "userCapacity", "userID" })
public class CustomEvent {

	protected AutopassEvent autopassEvent;
	protected String activity;
	protected StringStringMap customAttributeMap;
	protected String customerID;
	protected String customEventType;
	protected String module;
	protected long userCapacity;
	protected String userID;

	public AutopassEvent getAutopassEvent() {
		return autopassEvent;
	}

	public void setAutopassEvent(AutopassEvent value) {
		this.autopassEvent = value;
	}

	public void setActivity(String value) {
		this.activity = value;
	}

	public StringStringMap getCustomAttributeMap() {
		return customAttributeMap;
	}

	public void setCustomAttributeMap(StringStringMap value) {
		this.customAttributeMap = value;
	}

	public void setCustomerID(String value) {
		this.customerID = value;
	}

	public void setCustomEventType(String value) {
		this.customEventType = value;
	}

	public void setModule(String value) {
		this.module = value;
	}

	public void setUserCapacity(long value) {
		this.userCapacity = value;
	}

	public void setUserID(String value) {
		this.userID = value;
	}

}

package com.hp.autopass.saasconnector.event.persist.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "customerId", "userId", "customerEventType", "module", "activity", "customAttributes", "userCapacity" })
@XmlRootElement(name = "customEvent")
public class CustomEvent {

	@XmlElement(required = true)
	protected String customerId;
	@XmlElement(required = true)
	protected String userId;
	@XmlElement(required = true)
	protected String customerEventType;
	@XmlElement(required = true)
	protected String module;
	@XmlElement(required = true)
	protected String activity;
	protected CustomAttributes customAttributes;
	protected long userCapacity;

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String value) {
		this.customerId = value;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String value) {
		this.userId = value;
	}

	public String getCustomerEventType() {
		return customerEventType;
	}

	public void setCustomerEventType(String value) {
		this.customerEventType = value;
	}

	public String getModule() {
		return module;
	}

	public void setModule(String value) {
		this.module = value;
	}

	public String getActivity() {
		return activity;
	}

	public void setActivity(String value) {
		this.activity = value;
	}

	public CustomAttributes getCustomAttributes() {
		return customAttributes;
	}

	public void setCustomAttributes(CustomAttributes value) {
		this.customAttributes = value;
	}

	public long getUserCapacity() {
		return userCapacity;
	}

	public void setUserCapacity(long value) {
		this.userCapacity = value;
	}

}

package com.hp.autopass.saasconnector.event.persist.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "expiryEvents", propOrder = { "expiryEvent" })
public class ExpiryEvents {

	@XmlElement(required = true)
	protected ExpiryEvent expiryEvent;

	public ExpiryEvent getExpiryEvent() {
		return expiryEvent;
	}

	public void setExpiryEvent(ExpiryEvent value) {
		this.expiryEvent = value;
	}

}

package com.hp.autopass.saasconnector.event.persist.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "customEvents", propOrder = { "customEvent" })
public class CustomEvents {

	@XmlElement(required = true)
	protected CustomEvent customEvent;

	public CustomEvent getCustomEvent() {
		return customEvent;
	}

	public void setCustomEvent(CustomEvent value) {
		this.customEvent = value;
	}

}

package com.hp.autopass.saasconnector.event.persist.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "activationEvents", propOrder = { "activationEvent" })
public class ActivationEvents {

	@XmlElement(required = true)
	protected ActivationEvent activationEvent;

	public ActivationEvent getActivationEvent() {
		return activationEvent;
	}

	public void setActivationEvent(ActivationEvent value) {
		this.activationEvent = value;
	}

}

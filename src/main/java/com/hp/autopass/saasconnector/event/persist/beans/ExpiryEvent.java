package com.hp.autopass.saasconnector.event.persist.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "featureId", "featureVersion" })
@XmlRootElement(name = "expiryEvent")
public class ExpiryEvent {

	protected int featureId;
	@XmlElement(required = true)
	protected String featureVersion;

	public int getFeatureId() {
		return featureId;
	}

	public void setFeatureId(int value) {
		this.featureId = value;
	}

	public String getFeatureVersion() {
		return featureVersion;
	}

	public void setFeatureVersion(String value) {
		this.featureVersion = value;
	}

}

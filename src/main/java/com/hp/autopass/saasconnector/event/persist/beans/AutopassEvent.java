package com.hp.autopass.saasconnector.event.persist.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** Data common to every stored event. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "eventId", "evenTimeInMillis", "eventType", "featureId", "featureType", "featureVersion", "productCode", "productDescription", "productVersion", "eventLocks", "inetAddresses", "group" })
@XmlRootElement(name = "autopassEvent")
public class AutopassEvent {

	@XmlElement(required = true)
	protected String eventId;
	protected long evenTimeInMillis;
	@XmlElement(required = true)
	protected String eventType;
	protected int featureId;
	@XmlElement(required = true)
	protected String featureType;
	@XmlElement(required = true)
	protected String featureVersion;
	@XmlElement(required = true)
	protected String productCode;
	@XmlElement(required = true)
	protected String productDescription;
	@XmlElement(required = true)
	protected String productVersion;
	@XmlElement(required = true)
	protected EventLocks eventLocks;
	@XmlElement(required = true)
	protected InetAddresses inetAddresses;
	@XmlElement(required = true)
	protected String group;

	public String getEventId() {
		return eventId;
	}

	public void setEventId(String value) {
		this.eventId = value;
	}

	public long getEvenTimeInMillis() {
		return evenTimeInMillis;
	}

	public void setEvenTimeInMillis(long value) {
		this.evenTimeInMillis = value;
	}

	public String getEventType() {
		return eventType;
	}

	public void setEventType(String value) {
		this.eventType = value;
	}

	public int getFeatureId() {
		return featureId;
	}

	public void setFeatureId(int value) {
		this.featureId = value;
	}

	public String getFeatureType() {
		return featureType;
	}

	public void setFeatureType(String value) {
		this.featureType = value;
	}

	public String getFeatureVersion() {
		return featureVersion;
	}

	public void setFeatureVersion(String value) {
		this.featureVersion = value;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String value) {
		this.productCode = value;
	}

	public String getProductDescription() {
		return productDescription;
	}

	public void setProductDescription(String value) {
		this.productDescription = value;
	}

	public String getProductVersion() {
		return productVersion;
	}

	public void setProductVersion(String value) {
		this.productVersion = value;
	}

	public EventLocks getEventLocks() {
		return eventLocks;
	}

	public void setEventLocks(EventLocks value) {
		this.eventLocks = value;
	}

	public InetAddresses getInetAddresses() {
		return inetAddresses;
	}

	public void setInetAddresses(InetAddresses value) {
		this.inetAddresses = value;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String value) {
		this.group = value;
	}

}

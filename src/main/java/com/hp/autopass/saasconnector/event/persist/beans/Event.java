package com.hp.autopass.saasconnector.event.persist.beans;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** One stored event: the common AutopassEvent part plus the part of its kind. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "autopassEvent", "consumableEvents", "customEvents", "usageEvents", "capacityEvents", "expiryEvents", "activationEvents", "floatingEvents", "licenseEvents" })
@XmlRootElement(name = "event")
public class Event {

	@XmlElement(required = true)
	protected AutopassEvent autopassEvent;
	protected ConsumableEvents consumableEvents;
	protected CustomEvents customEvents;
	protected UsageEvents usageEvents;
	protected CapacityEvents capacityEvents;
	protected ExpiryEvents expiryEvents;
	protected ActivationEvents activationEvents;
	protected FloatingEvents floatingEvents;
	protected LicenseEvents licenseEvents;

	public AutopassEvent getAutopassEvent() {
		return autopassEvent;
	}

	public void setAutopassEvent(AutopassEvent value) {
		this.autopassEvent = value;
	}

	public ConsumableEvents getConsumableEvents() {
		return consumableEvents;
	}

	public void setConsumableEvents(ConsumableEvents value) {
		this.consumableEvents = value;
	}

	public CustomEvents getCustomEvents() {
		return customEvents;
	}

	public void setCustomEvents(CustomEvents value) {
		this.customEvents = value;
	}

	public UsageEvents getUsageEvents() {
		return usageEvents;
	}

	public void setUsageEvents(UsageEvents value) {
		this.usageEvents = value;
	}

	public CapacityEvents getCapacityEvents() {
		return capacityEvents;
	}

	public void setCapacityEvents(CapacityEvents value) {
		this.capacityEvents = value;
	}

	public ExpiryEvents getExpiryEvents() {
		return expiryEvents;
	}

	public void setExpiryEvents(ExpiryEvents value) {
		this.expiryEvents = value;
	}

	public ActivationEvents getActivationEvents() {
		return activationEvents;
	}

	public void setActivationEvents(ActivationEvents value) {
		this.activationEvents = value;
	}

	public FloatingEvents getFloatingEvents() {
		return floatingEvents;
	}

	public void setFloatingEvents(FloatingEvents value) {
		this.floatingEvents = value;
	}

	public LicenseEvents getLicenseEvents() {
		return licenseEvents;
	}

	public void setLicenseEvents(LicenseEvents value) {
		this.licenseEvents = value;
	}

	/** Events are equal when their autopassEvent.eventId is (removeEvents relies on it). */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Event)) {
			return false;
		}
		return Objects.equals(eventId(), ((Event) obj).eventId());
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(eventId());
	}

	private String eventId() {
		return autopassEvent == null ? null : autopassEvent.getEventId();
	}

}

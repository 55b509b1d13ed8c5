/* Stand-in for HP's AutopassJ library (SM wire beans), written from this connector's calls only. */
package com.hp.autopassj.common.sm.beans;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "autopassEvents", propOrder = { "consumableEvents", "featureActivationEvents", "featureCapacityChangedEvents", "featureExpiryEvents", "floatingEvents", "licenseEvents", "customEvents", "overageEvent", "usageEvent", "insufficientCapacityEvent" })
public class AutopassEvents {

	protected List<ConsumableEvent> consumableEvents;
	protected List<FeatureActivationEvent> featureActivationEvents;
	protected List<FeatureCapacityChangedEvent> featureCapacityChangedEvents;
	protected List<FeatureExpiryEvent> featureExpiryEvents;
	protected List<FloatingEvent> floatingEvents;
	protected List<LicenseEvent> licenseEvents;
	protected List<CustomEvent> customEvents;
	protected List<OverageEvent> overageEvent;
	protected List<UsageEvent> usageEvent;
	protected List<InsufficientCapacityEvent> insufficientCapacityEvent;

	public List<ConsumableEvent> getConsumableEvents() {
		if (consumableEvents == null) {
			consumableEvents = new ArrayList<ConsumableEvent>();
		}
		return this.consumableEvents;
	}

	public void setConsumableEvents(List<ConsumableEvent> value) {
		this.consumableEvents = value;
	}

	public List<FeatureActivationEvent> getFeatureActivationEvents() {
		if (featureActivationEvents == null) {
			featureActivationEvents = new ArrayList<FeatureActivationEvent>();
		}
		return this.featureActivationEvents;
	}

	public void setFeatureActivationEvents(List<FeatureActivationEvent> value) {
		this.featureActivationEvents = value;
	}

	public List<FeatureCapacityChangedEvent> getFeatureCapacityChangedEvents() {
		if (featureCapacityChangedEvents == null) {
			featureCapacityChangedEvents = new ArrayList<FeatureCapacityChangedEvent>();
		}
		return this.featureCapacityChangedEvents;
	}

	public void setFeatureCapacityChangedEvents(List<FeatureCapacityChangedEvent> value) {
		this.featureCapacityChangedEvents = value;
	}

	public List<FeatureExpiryEvent> getFeatureExpiryEvents() {
		if (featureExpiryEvents == null) {
			featureExpiryEvents = new ArrayList<FeatureExpiryEvent>();
		}
		return this.featureExpiryEvents;
	}

	public void setFeatureExpiryEvents(List<FeatureExpiryEvent> value) {
		this.featureExpiryEvents = value;
	}

	public List<FloatingEvent> getFloatingEvents() {
		if (floatingEvents == null) {
			floatingEvents = new ArrayList<FloatingEvent>();
		}
		return this.floatingEvents;
	}

	public void setFloatingEvents(List<FloatingEvent> value) {
		this.floatingEvents = value;
	}

	public List<LicenseEvent> getLicenseEvents() {
		if (licenseEvents == null) {
			licenseEvents = new ArrayList<LicenseEvent>();
		}
		return this.licenseEvents;
	}

	public void setLicenseEvents(List<LicenseEvent> value) {
		this.licenseEvents = value;
	}

	public List<CustomEvent> getCustomEvents() {
		if (customEvents == null) {
			customEvents = new ArrayList<CustomEvent>();
		}
		return this.customEvents;
	}

	public void setCustomEvents(List<CustomEvent> value) {
		this.customEvents = value;
	}

	public List<OverageEvent> getOverageEvent() {
		if (overageEvent == null) {
			overageEvent = new ArrayList<OverageEvent>();
		}
		return this.overageEvent;
	}

	public void setOverageEvent(List<OverageEvent> value) {
		this.overageEvent = value;
	}

	public List<UsageEvent> getUsageEvent() {
		if (usageEvent == null) {
			usageEvent = new ArrayList<UsageEvent>();
		}
		return this.usageEvent;
	}

	public void setUsageEvent(List<UsageEvent> value) {
		this.usageEvent = value;
	}

	public List<InsufficientCapacityEvent> getInsufficientCapacityEvent() {
		if (insufficientCapacityEvent == null) {
			insufficientCapacityEvent = new ArrayList<InsufficientCapacityEvent>();
		}
		return this.insufficientCapacityEvent;
	}

	public void setInsufficientCapacityEvent(List<InsufficientCapacityEvent> value) {
		this.insufficientCapacityEvent = value;
	}

}

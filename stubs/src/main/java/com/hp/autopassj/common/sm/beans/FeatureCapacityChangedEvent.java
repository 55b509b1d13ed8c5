/* Stand-in for HP's AutopassJ library (SM wire beans), written from this connector's calls only. */
package com.hp.autopassj.common.sm.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "featureCapacityChangedEvent", propOrder = { "autopassEvent", "actualCapacity", "currentCapacity", "capacityChangedFeature" })
public class FeatureCapacityChangedEvent {

	protected AutopassEvent autopassEvent;
	protected long actualCapacity;
	protected long currentCapacity;
	protected Feature capacityChangedFeature;

	public AutopassEvent getAutopassEvent() {
		return autopassEvent;
	}

	public void setAutopassEvent(AutopassEvent value) {
		this.autopassEvent = value;
	}

	public void setActualCapacity(long value) {
		this.actualCapacity = value;
	}

	public void setCurrentCapacity(long value) {
		this.currentCapacity = value;
	}

	public void setCapacityChangedFeature(Feature value) {
		this.capacityChangedFeature = value;
	}

}

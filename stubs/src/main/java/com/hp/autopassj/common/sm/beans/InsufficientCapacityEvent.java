/* Stand-in for HP's AutopassJ library (SM wire beans), written from this connector's calls only. */
package com.hp.autopassj.common.sm.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insufficientCapacityEvent", propOrder = { "autopassEvent", "availableCapacity", "featuresPriorityMap", "requestedCapacity" })
public class InsufficientCapacityEvent {

	protected AutopassEvent autopassEvent;
	protected long availableCapacity;
	protected FeatureLongMap featuresPriorityMap;
	protected long requestedCapacity;

	public AutopassEvent getAutopassEvent() {
		return autopassEvent;
	}

	public void setAutopassEvent(AutopassEvent value) {
		this.autopassEvent = value;
	}

	public void setAvailableCapacity(long value) {
		this.availableCapacity = value;
	}

	public void setFeaturesPriorityMap(FeatureLongMap value) {
		this.featuresPriorityMap = value;
	}

	public void setRequestedCapacity(long value) {
		this.requestedCapacity = value;
	}

}

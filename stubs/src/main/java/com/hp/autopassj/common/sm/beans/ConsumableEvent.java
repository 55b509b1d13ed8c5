/* Stand-in for HP's AutopassJ library (SM wire beans), written from this connector's calls only. */
package com.hp.autopassj.common.sm.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consumableEvent", propOrder = { "autopassEvent", "consumableConsumedUnit", "vudConsumedUnit", "trackerAcquiredCapacityLockedUnit", "trackerReleaseLockedUnit", "vudReleasedUnit" })
public class ConsumableEvent {

	protected AutopassEvent autopassEvent;
	protected ConsumedUnit consumableConsumedUnit;
	protected ConsumedUnit vudConsumedUnit;
	protected LockedUnit trackerAcquiredCapacityLockedUnit;
	protected ReleasedUnit trackerReleaseLockedUnit;
	protected ConsumableReleasedUnit vudReleasedUnit;

	public AutopassEvent getAutopassEvent() {
		return autopassEvent;
	}

	public void setAutopassEvent(AutopassEvent value) {
		this.autopassEvent = value;
	}

	public void setConsumableConsumedUnit(ConsumedUnit value) {
		this.consumableConsumedUnit = value;
	}

	public void setVudConsumedUnit(ConsumedUnit value) {
		this.vudConsumedUnit = value;
	}

	public void setTrackerAcquiredCapacityLockedUnit(LockedUnit value) {
		this.trackerAcquiredCapacityLockedUnit = value;
	}

	public void setTrackerReleaseLockedUnit(ReleasedUnit value) {
		this.trackerReleaseLockedUnit = value;
	}

	public void setVudReleasedUnit(ConsumableReleasedUnit value) {
		this.vudReleasedUnit = value;
	}

}

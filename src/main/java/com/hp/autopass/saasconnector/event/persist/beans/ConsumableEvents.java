package com.hp.autopass.saasconnector.event.persist.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consumableEvents", propOrder = { "vudCycleEndEvent", "consumptionEvent", "releaseEvent" })
public class ConsumableEvents {

	protected VudCycleEndEvent vudCycleEndEvent;
	protected ConsumptionEvent consumptionEvent;
	protected ReleaseEvent releaseEvent;

	public VudCycleEndEvent getVudCycleEndEvent() {
		return vudCycleEndEvent;
	}

	public void setVudCycleEndEvent(VudCycleEndEvent value) {
		this.vudCycleEndEvent = value;
	}

	public ConsumptionEvent getConsumptionEvent() {
		return consumptionEvent;
	}

	public void setConsumptionEvent(ConsumptionEvent value) {
		this.consumptionEvent = value;
	}

	public ReleaseEvent getReleaseEvent() {
		return releaseEvent;
	}

	public void setReleaseEvent(ReleaseEvent value) {
		this.releaseEvent = value;
	}

}

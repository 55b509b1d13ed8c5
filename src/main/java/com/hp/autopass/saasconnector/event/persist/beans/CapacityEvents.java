package com.hp.autopass.saasconnector.event.persist.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "capacityEvents", propOrder = { "insuffiecientCapacityEvent", "capacityChangeEvent" })
public class CapacityEvents {

	protected InsuffiecientCapacityEvent insuffiecientCapacityEvent;
	protected CapacityChangeEvent capacityChangeEvent;

	public InsuffiecientCapacityEvent getInsuffiecientCapacityEvent() {
		return insuffiecientCapacityEvent;
	}

	public void setInsuffiecientCapacityEvent(InsuffiecientCapacityEvent value) {
		this.insuffiecientCapacityEvent = value;
	}

	public CapacityChangeEvent getCapacityChangeEvent() {
		return capacityChangeEvent;
	}

	public void setCapacityChangeEvent(CapacityChangeEvent value) {
		this.capacityChangeEvent = value;
	}

}

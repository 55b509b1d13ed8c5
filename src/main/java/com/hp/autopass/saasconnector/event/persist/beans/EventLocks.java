package com.hp.autopass.saasconnector.event.persist.beans;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "eventLock" })
@XmlRootElement(name = "eventLocks")
public class EventLocks {

	@XmlElement(required = true)
	protected List<EventLock> eventLock;

	public List<EventLock> getEventLock() {
		if (eventLock == null) {
			eventLock = new ArrayList<EventLock>();
		}
		return this.eventLock;
	}

}

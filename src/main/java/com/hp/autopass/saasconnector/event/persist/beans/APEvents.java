package com.hp.autopass.saasconnector.event.persist.beans;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** Root of the event store (eventstore.xml). */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "event" })
@XmlRootElement(name = "APEvents")
public class APEvents {

	protected List<Event> event;

	public List<Event> getEvent() {
		if (event == null) {
			event = new ArrayList<Event>();
		}
		return this.event;
	}

}

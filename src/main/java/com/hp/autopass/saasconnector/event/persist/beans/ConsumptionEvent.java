package com.hp.autopass.saasconnector.event.persist.beans;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "featureCapacity", "consumedCapacity", "timeOfConsumption" })
@XmlRootElement(name = "consumptionEvent")
public class ConsumptionEvent {

	@XmlElement(required = true)
	protected List<FeatureCapacity> featureCapacity;
	protected long consumedCapacity;
	protected long timeOfConsumption;

	public List<FeatureCapacity> getFeatureCapacity() {
		if (featureCapacity == null) {
			featureCapacity = new ArrayList<FeatureCapacity>();
		}
		return this.featureCapacity;
	}

	public long getConsumedCapacity() {
		return consumedCapacity;
	}

	public void setConsumedCapacity(long value) {
		this.consumedCapacity = value;
	}

	public long getTimeOfConsumption() {
		return timeOfConsumption;
	}

	public void setTimeOfConsumption(long value) {
		this.timeOfConsumption = value;
	}

}

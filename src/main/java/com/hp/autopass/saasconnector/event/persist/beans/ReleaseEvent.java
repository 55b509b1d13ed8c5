package com.hp.autopass.saasconnector.event.persist.beans;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{}featureCapacity" maxOccurs="unbounded"/&gt;
 *         &lt;element name="releasedCapacity" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *         &lt;element name="timeOfConsumption" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "featureCapacity",
    "releasedCapacity",
    "timeOfConsumption"
})
@XmlRootElement(name = "releaseEvent")
public class ReleaseEvent {

	@XmlElement(required = true)
    protected List<FeatureCapacity> featureCapacity;
	@XmlElement(name = "releasedCapacity")
    protected long releasedCapacity;
    protected long timeOfConsumption;

	public List<FeatureCapacity> getFeatureCapacity() {
		if (featureCapacity == null) {
			featureCapacity = new ArrayList<FeatureCapacity>();
		}
		return this.featureCapacity;
	}

	public long getReleasedCapacity() {
		return releasedCapacity;
	}

	public void setReleasedCapacity(long releasedCapacity) {
		this.releasedCapacity = releasedCapacity;
	}

	public long getTimeOfConsumption() {
		return timeOfConsumption;
	}

	public void setTimeOfConsumption(long timeOfConsumption) {
		this.timeOfConsumption = timeOfConsumption;
	}
    
    

}

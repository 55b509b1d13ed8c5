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
 *         &lt;element name="requestedCapacity" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *         &lt;element name="availableCapacity" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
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
    "requestedCapacity",
    "availableCapacity"
})
@XmlRootElement(name = "insuffiecientCapacityEvent")
public class InsuffiecientCapacityEvent {

	@XmlElement(required = true)
    protected List<FeatureCapacity> featureCapacity;
    protected long requestedCapacity;
    protected long availableCapacity;

	public List<FeatureCapacity> getFeatureCapacity()
	{
		if (featureCapacity == null) {
			featureCapacity = new ArrayList<FeatureCapacity>();
		}
		return this.featureCapacity;
	}

	public long getRequestedCapacity()
	{
		return requestedCapacity;
	}

	public void setRequestedCapacity(long requestedCapacity)
	{
		this.requestedCapacity = requestedCapacity;
	}

	public long getAvailableCapacity()
	{
		return availableCapacity;
	}

	public void setAvailableCapacity(long availableCapacity)
	{
		this.availableCapacity = availableCapacity;
	}
    
    

}

package com.hp.autopass.saasconnector.event.persist.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for usageEvents complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="usageEvents"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{}usageEvent"/&gt;
 *         &lt;element ref="{}overageEvent"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "usageEvents", propOrder = { "usageEvent", "overageEvent" })
public class UsageEvents
{
    @XmlElement(required = true)
    protected UsageEvent usageEvent;

    @XmlElement(required = true)
    protected OverageEvent overageEvent;

	public UsageEvent getUsageEvent() {
		return usageEvent;
	}

	public void setUsageEvent(UsageEvent usageEvent) {
		this.usageEvent = usageEvent;
	}

	public OverageEvent getOverageEvent() {
		return overageEvent;
	}

	public void setOverageEvent(OverageEvent overageEvent) {
		this.overageEvent = overageEvent;
	}
    
    
}

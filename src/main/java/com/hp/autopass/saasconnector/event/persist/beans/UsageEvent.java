/*
 * Holds one usage reading as a JAXB-bound bean that is marshalled to and from a usageEvent root
 * element: four capacity counts followed by the raw license text, in the element order that
 * propOrder fixes. Because access is set to FIELD, JAXB reads and writes the protected fields
 * directly. The getters and setters therefore serve only Java callers, and any logic added to them
 * would not run during marshalling or unmarshalling.
 */
package com.hp.autopass.saasconnector.event.persist.beans;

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
 *         &lt;element name="usedCapacity" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *         &lt;element name="availableCapacity" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *         &lt;element name="requestedCapacity" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *         &lt;element name="overageALlowedCapacity" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *         &lt;element name="rawLicenseString" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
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
    "usedCapacity",
    "availableCapacity",
    "requestedCapacity",
    "overageALlowedCapacity",
    "rawLicenseString"
})
@XmlRootElement(name = "usageEvent")
public class UsageEvent {

    // These are primitive longs, so they can never be null. An element missing from incoming XML
    // leaves its value at 0, and each of them is always written on output.
    protected long usedCapacity;
    protected long availableCapacity;
    protected long requestedCapacity;
    // The field name must match its propOrder entry exactly, odd capitalisation included, because
    // JAXB rejects a propOrder that names a property it cannot find.
    protected long overageALlowedCapacity;
    // The required flag shapes the generated schema only; the setter below still accepts null
    // without any check.
    @XmlElement(required = true)
    protected String rawLicenseString;

	public long getUsedCapacity() {
		return usedCapacity;
	}

	public void setUsedCapacity(long usedCapacity) {
		this.usedCapacity = usedCapacity;
	}

	public long getAvailableCapacity() {
		return availableCapacity;
	}

	public void setAvailableCapacity(long availableCapacity) {
		this.availableCapacity = availableCapacity;
	}

	public long getRequestedCapacity() {
		return requestedCapacity;
	}

	public void setRequestedCapacity(long requestedCapacity) {
		this.requestedCapacity = requestedCapacity;
	}

	public long getOverageALlowedCapacity() {
		return overageALlowedCapacity;
	}

	public void setOverageALlowedCapacity(long overageALlowedCapacity) {
		this.overageALlowedCapacity = overageALlowedCapacity;
	}

	public String getRawLicenseString() {
		return rawLicenseString;
	}

	public void setRawLicenseString(String rawLicenseString) {
		this.rawLicenseString = rawLicenseString;
	}
    

}

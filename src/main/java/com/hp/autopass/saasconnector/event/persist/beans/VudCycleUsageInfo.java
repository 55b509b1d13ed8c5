/*
 * Carries per-cycle usage figures for a raw license string as a JAXB-bound bean that is marshalled
 * to and from a vudCycleUsageInfo root element. The license text comes first, followed by
 * available capacity, peak consumption, the last consumption time, and the cycle start and end
 * times, in the order propOrder fixes. With FIELD access, JAXB binds the protected fields directly
 * and bypasses the accessors. The setters are plain assignments and enforce no relation between
 * the values, for example that the cycle start comes before its end.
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
 *         &lt;element name="rawVudlicense" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="availableCapacity" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *         &lt;element name="peakConsumption" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *         &lt;element name="lastConsumptionTime" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *         &lt;element name="cycleStartTime" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *         &lt;element name="cycleEndTime" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "rawVudlicense", "availableCapacity", "peakConsumption", "lastConsumptionTime",
        "cycleStartTime", "cycleEndTime" })
@XmlRootElement(name = "vudCycleUsageInfo")
public class VudCycleUsageInfo
{

	// This element is marked required in the generated schema, yet a null passed to the setter is
	// stored as it is. Renaming this field also means updating its propOrder entry to match.
	@XmlElement(required = true)
	protected String rawVudlicense;
	// As primitive longs, these fields read as 0 when their elements are absent from the XML, and
	// a caller cannot tell that apart from a real zero.
	protected long availableCapacity;
	protected long peakConsumption;
	// The three time fields are plain numbers, and this class fixes no unit for them.
	protected long lastConsumptionTime;
	protected long cycleStartTime;
	protected long cycleEndTime;

	public String getRawVudlicense()
	{
		return rawVudlicense;
	}

	public void setRawVudlicense(String rawVudlicense)
	{
		this.rawVudlicense = rawVudlicense;
	}

	public long getAvailableCapacity()
	{
		return availableCapacity;
	}

	public void setAvailableCapacity(long availableCapacity)
	{
		this.availableCapacity = availableCapacity;
	}

	public long getPeakConsumption()
	{
		return peakConsumption;
	}

	public void setPeakConsumption(long peakConsumption)
	{
		this.peakConsumption = peakConsumption;
	}

	public long getLastConsumptionTime()
	{
		return lastConsumptionTime;
	}

	public void setLastConsumptionTime(long lastConsumptionTime)
	{
		this.lastConsumptionTime = lastConsumptionTime;
	}

	public long getCycleStartTime()
	{
		return cycleStartTime;
	}

	public void setCycleStartTime(long cycleStartTime)
	{
		this.cycleStartTime = cycleStartTime;
	}

	public long getCycleEndTime()
	{
		return cycleEndTime;
	}

	public void setCycleEndTime(long cycleEndTime)
	{
		this.cycleEndTime = cycleEndTime;
	}

}

package com.hp.autopass.saasconnector.event.persist.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for floatingEvents complex type.
 * 
 * <p>
 * 
 * <pre>
 * &lt;complexType name="floatingEvents"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{}floatingEvent"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "floatingEvents", propOrder = {
    "floatingEvent"
})
public class FloatingEvents {

    @XmlElement(required = true)
    protected FloatingEvent floatingEvent;

    public FloatingEvent getFloatingEvent()
	{
		return floatingEvent;
	}

	public void setFloatingEvent(FloatingEvent floatingEvent)
	{
		this.floatingEvent = floatingEvent;
	}

}

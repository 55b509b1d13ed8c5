package com.hp.autopass.config.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConfiguredActivationIds complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ConfiguredActivationIds">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}activationIds"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConfiguredActivationIds", propOrder = { "activationIds" })
public class ConfiguredActivationIds {

	@XmlElement(required = true)
	protected ActivationIds activationIds;

	/**
	 * Gets the value of the activationIds property.
	 * 
	 * @return possible object is {@link ActivationIds }
	 * 
	 */
	public ActivationIds getActivationIds() {
		return activationIds;
	}

	/**
	 * Sets the value of the activationIds property.
	 * 
	 * @param value
	 *            allowed object is {@link ActivationIds }
	 * 
	 */
	public void setActivationIds(ActivationIds value) {
		this.activationIds = value;
	}

}

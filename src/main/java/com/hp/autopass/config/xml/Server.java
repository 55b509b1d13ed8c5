package com.hp.autopass.config.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Server complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Server">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="subscriptionManagerURL" type="{}uRI"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Server", propOrder = { "subscriptionManagerURL" })
public class Server {

	protected String subscriptionManagerURL;

	/**
	 * Gets the value of the subscriptionManagerURL property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSubscriptionManagerURL() {
		return subscriptionManagerURL;
	}

	/**
	 * Sets the value of the subscriptionManagerURL property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSubscriptionManagerURL(String value) {
		this.subscriptionManagerURL = value;
	}

}

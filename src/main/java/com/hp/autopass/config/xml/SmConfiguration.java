package com.hp.autopass.config.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SmConfiguration complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SmConfiguration">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="productEnablementConfiguration" type="{}productEnablementConfiguration"/>
 *         &lt;element name="schedulerConfiguration" type="{}schedulerConfiguration"/>
 *         &lt;element name="lockConfiguration" type="{}lockConfiguration"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmConfiguration", propOrder = { "productEnablementConfiguration", "schedulerConfiguration",
        "lockConfiguration" })
@XmlRootElement
public class SmConfiguration {

    protected ProductEnablementConfiguration productEnablementConfiguration;
    protected SchedulerConfiguration schedulerConfiguration;
    protected LockConfiguration lockConfiguration;

    /**
     * Gets the value of the productEnablementConfiguration property.
     * 
     * @return
     *     possible object is
     *     {@link ProductEnablementConfiguration }
     *     
     */
    public ProductEnablementConfiguration getProductEnablementConfiguration() {
        return productEnablementConfiguration;
    }

    /**
     * Sets the value of the productEnablementConfiguration property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProductEnablementConfiguration }
     *     
     */
    public void setProductEnablementConfiguration(ProductEnablementConfiguration value) {
        this.productEnablementConfiguration = value;
    }

    /**
     * Gets the value of the schedulerConfiguration property.
     * 
     * @return
     *     possible object is
     *     {@link SchedulerConfiguration }
     *     
     */
    public SchedulerConfiguration getSchedulerConfiguration() {
        return schedulerConfiguration;
    }

    /**
     * Sets the value of the schedulerConfiguration property.
     * 
     * @param value
     *     allowed object is
     *     {@link SchedulerConfiguration }
     *     
     */
    public void setSchedulerConfiguration(SchedulerConfiguration value) {
        this.schedulerConfiguration = value;
    }

    /**
     * Gets the value of the lockConfiguration property.
     * 
     * @return
     *     possible object is
     *     {@link LockConfiguration }
     *     
     */
    public LockConfiguration getLockConfiguration() {
        return lockConfiguration;
    }

    /**
     * Sets the value of the lockConfiguration property.
     * 
     * @param value
     *     allowed object is
     *     {@link LockConfiguration }
     *     
     */
    public void setLockConfiguration(LockConfiguration value) {
        this.lockConfiguration = value;
    }

}

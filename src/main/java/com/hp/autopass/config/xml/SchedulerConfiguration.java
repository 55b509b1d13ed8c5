package com.hp.autopass.config.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SchedulerConfiguration complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SchedulerConfiguration">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="cyclePeriod" type="{}cyclePeriod"/>
 *         &lt;element ref="{}serverList"/>
 *         &lt;element name="proxyURL" type="{}uRI"/>
 *         &lt;element name="tenantActivationSchedulerStatus" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="usageSchedulerStatus" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SchedulerConfiguration", propOrder = { "cyclePeriod", "serverList", "proxyURL",
        "tenantActivationSchedulerStatus", "usageSchedulerStatus" })
public class SchedulerConfiguration {

    protected long cyclePeriod;
    protected Servers serverList;
    protected String proxyURL;
    protected Boolean tenantActivationSchedulerStatus;
    protected Boolean usageSchedulerStatus;

    /**
     * Gets the value of the cyclePeriod property.
     * 
     */
    public long getCyclePeriod() {
        return cyclePeriod;
    }

    /**
     * Sets the value of the cyclePeriod property.
     * 
     */
    public void setCyclePeriod(long value) {
        this.cyclePeriod = value;
    }

    /**
     * Gets the value of the serverList property.
     * 
     * @return
     *     possible object is
     *     {@link Servers }
     *     
     */
    public Servers getServerList() {
        return serverList;
    }

    /**
     * Sets the value of the serverList property.
     * 
     * @param value
     *     allowed object is
     *     {@link Servers }
     *     
     */
    public void setServerList(Servers value) {
        this.serverList = value;
    }

    /**
     * Gets the value of the proxyURL property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProxyURL() {
        return proxyURL;
    }

    /**
     * Sets the value of the proxyURL property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProxyURL(String value) {
        this.proxyURL = value;
    }

    /**
     * Gets the value of the tenantActivationSchedulerStatus property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isTenantActivationSchedulerStatus() {
        return tenantActivationSchedulerStatus;
    }

    /**
     * Sets the value of the tenantActivationSchedulerStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setTenantActivationSchedulerStatus(Boolean value) {
        this.tenantActivationSchedulerStatus = value;
    }

    /**
     * Gets the value of the usageSchedulerStatus property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUsageSchedulerStatus() {
        return usageSchedulerStatus;
    }

    /**
     * Sets the value of the usageSchedulerStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUsageSchedulerStatus(Boolean value) {
        this.usageSchedulerStatus = value;
    }

}

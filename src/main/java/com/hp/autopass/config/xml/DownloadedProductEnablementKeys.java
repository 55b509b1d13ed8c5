package com.hp.autopass.config.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DownloadedProductEnablementKeys complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DownloadedProductEnablementKeys">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}productEnablementKeys"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DownloadedProductEnablementKeys", propOrder = { "productEnablementKeys" })
public class DownloadedProductEnablementKeys {

    @XmlElement(required = true)
    protected ProductEnablementKeys productEnablementKeys;

    /**
     * Gets the value of the productEnablementKeys property.
     * 
     * @return possible object is {@link ProductEnablementKeys }
     * 
     */
    public ProductEnablementKeys getProductEnablementKeys() {
        return productEnablementKeys;
    }

    /**
     * Sets the value of the productEnablementKeys property.
     * 
     * @param value
     *            allowed object is {@link ProductEnablementKeys }
     * 
     */
    public void setProductEnablementKeys(ProductEnablementKeys value) {
        this.productEnablementKeys = value;
    }

}

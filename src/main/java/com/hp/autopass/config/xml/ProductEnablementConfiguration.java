package com.hp.autopass.config.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProductEnablementConfiguration complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ProductEnablementConfiguration">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}configuredProductEnablementKeys"/>
 *         &lt;element ref="{}downloadedProductEnablementKeys"/>
 *         &lt;element name="overrideActivationIdList" type="{}overrideActivationIdList"/>
 *         &lt;element name="tenantManagerURL" type="{}uRI"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductEnablementConfiguration", propOrder = { "configuredProductEnablementKeys",
		"downloadedProductEnablementKeys", "overrideActivationIdList", "tenantManagerURL" })
public class ProductEnablementConfiguration {

	protected ConfiguredProductEnablementKeys configuredProductEnablementKeys;
	protected DownloadedProductEnablementKeys downloadedProductEnablementKeys;
	@XmlElement(required = true)
	protected String overrideActivationIdList;
	@XmlElement(required = true)
	protected String tenantManagerURL;

	/**
	 * Gets the value of the configuredProductEnablementKeys property.
	 * 
	 * @return possible object is {@link ConfiguredProductEnablementKeys }
	 * 
	 */
	public ConfiguredProductEnablementKeys getConfiguredProductEnablementKeys() {
		return configuredProductEnablementKeys;
	}

	/**
	 * Sets the value of the configuredProductEnablementKeys property.
	 * 
	 * @param value
	 *            allowed object is {@link ConfiguredProductEnablementKeys }
	 * 
	 */
	public void setConfiguredProductEnablementKeys(ConfiguredProductEnablementKeys value) {
		this.configuredProductEnablementKeys = value;
	}

	/**
	 * Gets the value of the downloadedProductEnablementKeys property.
	 * 
	 * @return possible object is {@link DownloadedProductEnablementKeys }
	 * 
	 */
	public DownloadedProductEnablementKeys getDownloadedProductEnablementKeys() {
		return downloadedProductEnablementKeys;
	}

	/**
	 * Sets the value of the downloadedProductEnablementKeys property.
	 * 
	 * @param value
	 *            allowed object is {@link DownloadedProductEnablementKeys }
	 * 
	 */
	public void setDownloadedProductEnablementKeys(DownloadedProductEnablementKeys value) {
		this.downloadedProductEnablementKeys = value;
	}

	/**
	 * Gets the value of the overrideActivationIdList property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOverrideActivationIdList() {
		return overrideActivationIdList;
	}

	/**
	 * Sets the value of the overrideActivationIdList property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setOverrideActivationIdList(String value) {
		this.overrideActivationIdList = value;
	}

	/**
	 * Gets the value of the tenantManagerURL property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTenantManagerURL() {
		return tenantManagerURL;
	}

	/**
	 * Sets the value of the tenantManagerURL property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTenantManagerURL(String value) {
		this.tenantManagerURL = value;
	}

}

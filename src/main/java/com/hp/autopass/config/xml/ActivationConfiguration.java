package com.hp.autopass.config.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ActivationConfiguration complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ActivationConfiguration">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}configuredActivationIds"/>
 *         &lt;element ref="{}downloadedActivationIds"/>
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
@XmlType(name = "ActivationConfiguration", propOrder = { "configuredActivationIds", "downloadedActivationIds",
		"overrideActivationIdList", "tenantManagerURL" })
public class ActivationConfiguration {

	protected ConfiguredActivationIds configuredActivationIds;
	protected DownloadedActivationIds downloadedActivationIds;
	@XmlElement(required = true)
	protected String overrideActivationIdList;
	@XmlElement(required = true)
	protected String tenantManagerURL;

	/**
	 * Gets the value of the configuredActivationIds property.
	 * 
	 * @return possible object is {@link ConfiguredActivationIds }
	 * 
	 */
	public ConfiguredActivationIds getConfiguredActivationIds() {
		return configuredActivationIds;
	}

	/**
	 * Sets the value of the configuredActivationIds property.
	 * 
	 * @param value
	 *            allowed object is {@link ConfiguredActivationIds }
	 * 
	 */
	public void setConfiguredActivationIds(ConfiguredActivationIds value) {
		this.configuredActivationIds = value;
	}

	/**
	 * Gets the value of the downloadedActivationIds property.
	 * 
	 * @return possible object is {@link DownloadedActivationIds }
	 * 
	 */
	public DownloadedActivationIds getDownloadedActivationIds() {
		return downloadedActivationIds;
	}

	/**
	 * Sets the value of the downloadedActivationIds property.
	 * 
	 * @param value
	 *            allowed object is {@link DownloadedActivationIds }
	 * 
	 */
	public void setDownloadedActivationIds(DownloadedActivationIds value) {
		this.downloadedActivationIds = value;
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

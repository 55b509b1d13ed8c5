package com.hp.autopass.config.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TenantConfiguration complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TenantConfiguration">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="configuredTenants" type="{}configuredTenants"/>
 *         &lt;element name="downloadedTenants" type="{}downloadedTenants"/>
 *         &lt;element name="overrideTenantList" type="{}overrideTenantList"/>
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
@XmlType(name = "TenantConfiguration", propOrder = { "configuredTenants", "downloadedTenants",
        "overrideTenantList", "tenantManagerURL" })
public class TenantConfiguration {

	protected ConfiguredTenants configuredTenants;
	protected DownloadedTenants downloadedTenants;
	protected String overrideTenantList;
	protected String tenantManagerURL;

	/**
	 * Gets the value of the configuredTenants property.
	 *
	 * @return
	 *     possible object is
	 *     {@link ConfiguredTenants }
	 *
	 */
	public ConfiguredTenants getConfiguredTenants() {
		return configuredTenants;
	}

	/**
	 * Sets the value of the configuredTenants property.
	 *
	 * @param configuredTenants
	 *     allowed object is
	 *     {@link ConfiguredTenants }
	 *
	 */
	public void setConfiguredTenants(ConfiguredTenants configuredTenants) {
		this.configuredTenants = configuredTenants;
	}

	/**
	 * Gets the value of the downloadedTenants property.
	 *
	 * @return
	 *     possible object is
	 *     {@link DownloadedTenants }
	 *
	 */
	public DownloadedTenants getDownloadedTenants() {
		return downloadedTenants;
	}

	/**
	 * Sets the value of the downloadedTenants property.
	 *
	 * @param downloadedTenants
	 *     allowed object is
	 *     {@link DownloadedTenants }
	 *
	 */
	public void setDownloadedTenants(DownloadedTenants downloadedTenants) {
		this.downloadedTenants = downloadedTenants;
	}

	/**
	 * Gets the value of the overrideTenantList property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getOverrideTenantList() {
		return overrideTenantList;
	}

	/**
	 * Sets the value of the overrideTenantList property.
	 *
	 * @param overrideTenantList
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setOverrideTenantList(String overrideTenantList) {
		this.overrideTenantList = overrideTenantList;
	}

	/**
	 * Gets the value of the tenantManagerURL property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getTenantManagerURL() {
		return tenantManagerURL;
	}

	/**
	 * Sets the value of the tenantManagerURL property.
	 *
	 * @param tenantManagerURL
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setTenantManagerURL(String tenantManagerURL) {
		this.tenantManagerURL = tenantManagerURL;
	}
}

package com.hp.autopass.config.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DownloadedTenants", propOrder = { "tenantIds" })
public class DownloadedTenants {

	@XmlElement(required = true)
	protected TenantIds tenantIds;

	public TenantIds getTenantIds() {
		return tenantIds;
	}

	public void setTenantIds(TenantIds value) {
		this.tenantIds = value;
	}

}

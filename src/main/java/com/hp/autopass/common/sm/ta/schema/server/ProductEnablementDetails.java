package com.hp.autopass.common.sm.ta.schema.server;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductEnablementDetails", propOrder = { "productEnablementKey", "responseCode", "responseMessage",
		"addLicenseList", "removeLicenseList" })
public class ProductEnablementDetails {

	protected String productEnablementKey;
	protected int responseCode;
	protected String responseMessage;
	protected RawLicenseList addLicenseList;
	protected RawLicenseList removeLicenseList;

	public String getProductEnablementKey() {
		return productEnablementKey;
	}

	public void setProductEnablementKey(String value) {
		this.productEnablementKey = value;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(int value) {
		this.responseCode = value;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public void setResponseMessage(String value) {
		this.responseMessage = value;
	}

	public RawLicenseList getAddLicenseList() {
		return addLicenseList;
	}

	public void setAddLicenseList(RawLicenseList value) {
		this.addLicenseList = value;
	}

	public RawLicenseList getRemoveLicenseList() {
		return removeLicenseList;
	}

	public void setRemoveLicenseList(RawLicenseList value) {
		this.removeLicenseList = value;
	}

}

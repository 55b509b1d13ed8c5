package com.hp.autopass.common.sm.ta.schema.server;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response of the SM server to an activation request.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "responseCode", "responseMessage", "productEnablementDetailList" })
@XmlRootElement(name = "activationResponse")
public class ActivationResponse {

	protected int responseCode;
	protected String responseMessage;
	protected ProductEnablementDetailList productEnablementDetailList;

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

	public ProductEnablementDetailList getProductEnablementDetailList() {
		return productEnablementDetailList;
	}

	public void setProductEnablementDetailList(ProductEnablementDetailList value) {
		this.productEnablementDetailList = value;
	}

}

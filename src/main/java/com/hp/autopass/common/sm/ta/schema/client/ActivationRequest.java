package com.hp.autopass.common.sm.ta.schema.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Activation request sent to the SM server to redeem licenses for product enablement keys.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "autopassClient", "autopassVersion", "productEnablementList", "lockDetails",
		"lastSyncTime" })
@XmlRootElement(name = "activationRequest")
public class ActivationRequest {

	protected String autopassClient;
	protected String autopassVersion;
	protected ProductEnablementList productEnablementList = new ProductEnablementList();
	protected LockDetails lockDetails;
	protected long lastSyncTime;

	public void setAutopassClient(String value) {
		this.autopassClient = value;
	}

	public void setAutopassVersion(String value) {
		this.autopassVersion = value;
	}

	public ProductEnablementList getProductEnablementList() {
		return productEnablementList;
	}

	public LockDetails getLockDetails() {
		return lockDetails;
	}

	public void setLockDetails(LockDetails value) {
		this.lockDetails = value;
	}

	public void setLastSyncTime(long value) {
		this.lastSyncTime = value;
	}

}

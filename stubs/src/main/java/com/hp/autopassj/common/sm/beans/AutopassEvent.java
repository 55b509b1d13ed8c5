/* Stand-in for HP's AutopassJ library (SM wire beans), written from this connector's calls only. */
package com.hp.autopassj.common.sm.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "autopassEvent", propOrder = { "autopassGroup", "eventID", "eventTimeMillis", "eventType", "featureId", "featureType", "featureVersion", "ipList", "lock", "productCode", "productDescription", "productVersion", "licenseKey" })
public class AutopassEvent {

	protected String autopassGroup;
	protected String eventID;
	protected long eventTimeMillis;
	protected String eventType;
	protected String featureId;
	protected String featureType;
	protected String featureVersion;
	protected IpList ipList;
	protected IntegerStringListMap lock;
	protected String productCode;
	protected String productDescription;
	protected String productVersion;
	protected String licenseKey;

	public void setAutopassGroup(String value) {
		this.autopassGroup = value;
	}

	public String getEventID() {
		return eventID;
	}

	public void setEventID(String value) {
		this.eventID = value;
	}

	public void setEventTimeMillis(long value) {
		this.eventTimeMillis = value;
	}

	public String getEventType() {
		return eventType;
	}

	public void setEventType(String value) {
		this.eventType = value;
	}

	public String getFeatureId() {
		return featureId;
	}

	public void setFeatureId(String value) {
		this.featureId = value;
	}

	public void setFeatureType(String value) {
		this.featureType = value;
	}

	public String getFeatureVersion() {
		return featureVersion;
	}

	public void setFeatureVersion(String value) {
		this.featureVersion = value;
	}

	public void setIpList(IpList value) {
		this.ipList = value;
	}

	public void setLock(IntegerStringListMap value) {
		this.lock = value;
	}

	public void setProductCode(String value) {
		this.productCode = value;
	}

	public void setProductDescription(String value) {
		this.productDescription = value;
	}

	public void setProductVersion(String value) {
		this.productVersion = value;
	}

	public void setLicenseKey(String value) {
		this.licenseKey = value;
	}

}

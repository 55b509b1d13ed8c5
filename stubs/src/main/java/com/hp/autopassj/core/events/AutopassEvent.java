/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core.events;

import java.net.InetAddress;
import java.util.List;

import com.hp.autopassj.core.license.Lock;

/** The fields every AutopassJ event carries. */
public abstract class AutopassEvent {

	public enum FEATURE_TYPE {
		IMPLICIT_FEATURE, EXPLICIT_FEATURE
	}

	private final EventType eventType;
	private final String autopassGroup;
	private final String productCode;
	private final String productVersion;
	private final String productDescription;
	private final int featureId;
	private final String featureVersion;
	private final FEATURE_TYPE featureType;
	private final Lock lock;
	private final String eventID;
	private final long eventTimeMillis;
	private List<InetAddress> eventGeneratedSystemInetAdresses;

	protected AutopassEvent(EventType eventType, String autopassGroup, String productCode, String productVersion,
			String productDescription, int featureId, String featureVersion, FEATURE_TYPE featureType, Lock lock,
			String eventID, long eventTimeMillis) {
		this.eventType = eventType;
		this.autopassGroup = autopassGroup;
		this.productCode = productCode;
		this.productVersion = productVersion;
		this.productDescription = productDescription;
		this.featureId = featureId;
		this.featureVersion = featureVersion;
		this.featureType = featureType;
		this.lock = lock;
		this.eventID = eventID;
		this.eventTimeMillis = eventTimeMillis;
	}

	public EventType getEventType() {
		return eventType;
	}

	public String getAutopassGroup() {
		return autopassGroup;
	}

	public String getProductCode() {
		return productCode;
	}

	public String getProductVersion() {
		return productVersion;
	}

	public String getProductDescription() {
		return productDescription;
	}

	public int getFeatureId() {
		return featureId;
	}

	public String getFeatureVersion() {
		return featureVersion;
	}

	public FEATURE_TYPE getFeatureType() {
		return featureType;
	}

	public Lock getLock() {
		return lock;
	}

	public String getEventID() {
		return eventID;
	}

	public long getEventTimeMillis() {
		return eventTimeMillis;
	}

	public List<InetAddress> getEventGeneratedSystemInetAdresses() {
		return eventGeneratedSystemInetAdresses;
	}

	public void setEventGeneratedSystemInetAdresses(List<InetAddress> eventGeneratedSystemInetAdresses) {
		this.eventGeneratedSystemInetAdresses = eventGeneratedSystemInetAdresses;
	}
}

/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core.events;

import java.util.Map;

import com.hp.autopassj.core.license.Lock;
import com.hp.autopassj.exception.AutopassJException;

/** An event the product reports itself; its type is always CUSTOM. */
public class CustomEvent extends AutopassEvent {

	private final String customerID;
	private final String userID;
	private final String customEventType;
	private final String module;
	private final String activity;
	private final Map<String, String> customAttributeMap;
	private final long userCapacity;

	public CustomEvent(String autopassGroup, String productCode, String productVersion, String productDescription,
			int featureId, String featureVersion, FEATURE_TYPE featureType, Lock lock, String customerID, String userID,
			String customEventType, String module, String activity, Map<String, String> customAttributeMap,
			long userCapacity, String eventId, long eventTimeMillis) throws AutopassJException {
		super(EventType.CUSTOM, autopassGroup, productCode, productVersion, productDescription, featureId, featureVersion,
				featureType, lock, eventId, eventTimeMillis);
		this.customerID = customerID;
		this.userID = userID;
		this.customEventType = customEventType;
		this.module = module;
		this.activity = activity;
		this.customAttributeMap = customAttributeMap;
		this.userCapacity = userCapacity;
	}

	public String getCustomerID() {
		return customerID;
	}

	public String getUserID() {
		return userID;
	}

	public String getCustomEventType() {
		return customEventType;
	}

	public String getModule() {
		return module;
	}

	public String getActivity() {
		return activity;
	}

	public Map<String, String> getCustomAttributeMap() {
		return customAttributeMap;
	}

	public long getUserCapacity() {
		return userCapacity;
	}
}

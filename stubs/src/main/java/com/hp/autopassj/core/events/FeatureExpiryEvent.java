/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core.events;

import com.hp.autopassj.core.Feature;
import com.hp.autopassj.core.license.Lock;

/** A feature expired. */
public class FeatureExpiryEvent extends AutopassEvent {

	private final Feature expiredFeature;

	public FeatureExpiryEvent(EventType eventType, String autopassGroup, String productCode, String productVersion,
			String productDescription, int featureId, String featureVersion, FEATURE_TYPE featureType,
			Feature expiredFeature, Lock lock, String eventId, long eventTimeMillis) {
		super(eventType, autopassGroup, productCode, productVersion, productDescription, featureId, featureVersion, featureType,
				lock, eventId, eventTimeMillis);
		this.expiredFeature = expiredFeature;
	}

	public Feature getExpiredFeature() {
		return expiredFeature;
	}
}

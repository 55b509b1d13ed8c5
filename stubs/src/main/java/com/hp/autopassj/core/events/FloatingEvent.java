/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core.events;

import com.hp.autopassj.core.license.License;
import com.hp.autopassj.core.license.Lock;

/** A floating or commuter licence was checked out, in, renewed or revoked. */
public class FloatingEvent extends AutopassEvent {

	private final License floatingLicenseDetails;

	public FloatingEvent(EventType eventType, String autopassGroup, String productCode, String productVersion,
			String productDescription, License floatingLicenseDetails, int featureId, String featureVersion,
			FEATURE_TYPE featureType, Lock lock, String eventId, long eventTimeMillis) {
		super(eventType, autopassGroup, productCode, productVersion, productDescription, featureId, featureVersion, featureType,
				lock, eventId, eventTimeMillis);
		this.floatingLicenseDetails = floatingLicenseDetails;
	}

	public License getFloatingLicenseDetails() {
		return floatingLicenseDetails;
	}
}

/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core.events;

import java.util.List;

import com.hp.autopassj.core.license.License;
import com.hp.autopassj.core.license.Lock;

/** Licences were added, deleted or expired; reports EXPLICIT_FEATURE as its feature type. */
public class LicenseEvent extends AutopassEvent {

	private final List<License> associatedLicenses;

	public LicenseEvent(EventType eventType, String autopassGroup, String productCode, String productVersion,
			String productDescription, int featureId, String featureVersion, List<License> associatedLicenses, Lock lock,
			String eventId, long eventTimeMillis) {
		super(eventType, autopassGroup, productCode, productVersion, productDescription, featureId, featureVersion,
				FEATURE_TYPE.EXPLICIT_FEATURE, lock, eventId, eventTimeMillis);
		this.associatedLicenses = associatedLicenses;
	}

	public List<License> getAssociatedLicenses() {
		return associatedLicenses;
	}
}

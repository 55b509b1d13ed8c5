/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core.events;

import com.hp.autopassj.core.license.Lock;
import com.hp.autopassj.exception.AutopassJException;

/** Capacity usage reported against a licence. */
public class UsageEvent extends AutopassEvent {

	private final long usedCapacity;
	private final long availableCapacity;
	private final long requestedCapacity;
	private final long overageAllowedCapacity;
	private final String licenseKey;

	public UsageEvent(EventType eventType, String autopassGroup, String productCode, String productVersion,
			String productDescription, int featureId, String featureVersion, FEATURE_TYPE featureType,
			long usedCapacity, long availableCapacity, long requestedCapacity, long overageAllowedCapacity, Lock lock,
			String licenseKey, String eventId, long eventTimeMillis) throws AutopassJException {
		super(eventType, autopassGroup, productCode, productVersion, productDescription, featureId, featureVersion, featureType,
				lock, eventId, eventTimeMillis);
		this.usedCapacity = usedCapacity;
		this.availableCapacity = availableCapacity;
		this.requestedCapacity = requestedCapacity;
		this.overageAllowedCapacity = overageAllowedCapacity;
		this.licenseKey = licenseKey;
	}

	public long getUsedCapacity() {
		return usedCapacity;
	}

	public long getAvailableCapacity() {
		return availableCapacity;
	}

	public long getRequestedCapacity() {
		return requestedCapacity;
	}

	public long getOverageAllowedCapacity() {
		return overageAllowedCapacity;
	}

	public String getLicenseKey() {
		return licenseKey;
	}
}

/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core.events;

import com.hp.autopassj.core.license.Lock;
import com.hp.autopassj.exception.AutopassJException;

/** Capacity used beyond a licence's capacity. */
public class OverageEvent extends AutopassEvent {

	private final long overageCapacity;
	private final long requestedCapacity;
	private final long overageAllowedCapacity;
	private final String licenseKey;

	public OverageEvent(EventType eventType, String autopassGroup, String productCode, String productVersion,
			String productDescription, int featureId, String featureVersion, FEATURE_TYPE featureType,
			long overageCapacity, long requestedCapacity, long overageAllowedCapacity, Lock lock, String licenseKey,
			String eventId, long eventTimeMillis) throws AutopassJException {
		super(eventType, autopassGroup, productCode, productVersion, productDescription, featureId, featureVersion, featureType,
				lock, eventId, eventTimeMillis);
		this.overageCapacity = overageCapacity;
		this.requestedCapacity = requestedCapacity;
		this.overageAllowedCapacity = overageAllowedCapacity;
		this.licenseKey = licenseKey;
	}

	public long getOverageCapacity() {
		return overageCapacity;
	}

	public long getRequestdCapacity() {
		return requestedCapacity;
	}

	public long getOverageAllowedCapacity() {
		return overageAllowedCapacity;
	}

	public String getLicenseKey() {
		return licenseKey;
	}
}

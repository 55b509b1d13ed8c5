/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core.events;

import com.hp.autopassj.core.Feature;
import com.hp.autopassj.core.license.Lock;

/** The capacity of a feature changed. */
public class FeatureCapacityChangedEvent extends AutopassEvent {

	private final Feature capacityChangedFeature;
	private final long actualCapacity;
	private final long currentCapacity;

	/** The parameter before eventId is always null in this connector and is not kept. */
	public FeatureCapacityChangedEvent(EventType eventType, String autopassGroup, String productCode, String productVersion,
			String productDescription, int featureId, String featureVersion, FEATURE_TYPE featureType,
			Feature capacityChangedFeature, long actualCapacity, long currentCapacity, Lock lock, Object unused,
			String eventId, long eventTimeMillis) {
		super(eventType, autopassGroup, productCode, productVersion, productDescription, featureId, featureVersion, featureType,
				lock, eventId, eventTimeMillis);
		this.capacityChangedFeature = capacityChangedFeature;
		this.actualCapacity = actualCapacity;
		this.currentCapacity = currentCapacity;
	}

	public Feature getCapacityChangedFeature() {
		return capacityChangedFeature;
	}

	public long getActualCapacity() {
		return actualCapacity;
	}

	public long getCurrentCapacity() {
		return currentCapacity;
	}
}

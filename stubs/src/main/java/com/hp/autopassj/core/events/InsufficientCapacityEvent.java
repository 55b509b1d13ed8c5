/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core.events;

import java.util.Map;

import com.hp.autopassj.core.Feature;
import com.hp.autopassj.core.license.Lock;

/** A request for more capacity than is available. */
public class InsufficientCapacityEvent extends AutopassEvent {

	private final long requestedCapacity;
	private final long availableCapacity;
	private final Map<Feature, Long> featuresPriorityMap;

	public InsufficientCapacityEvent(EventType eventType, String autopassGroup, String productCode, String productVersion,
			String productDescription, int featureId, String featureVersion, FEATURE_TYPE featureType,
			long requestedCapacity, long availableCapacity, Map<Feature, Long> featuresPriorityMap, Lock lock,
			String eventId, long eventTimeMillis) {
		super(eventType, autopassGroup, productCode, productVersion, productDescription, featureId, featureVersion, featureType,
				lock, eventId, eventTimeMillis);
		this.requestedCapacity = requestedCapacity;
		this.availableCapacity = availableCapacity;
		this.featuresPriorityMap = featuresPriorityMap;
	}

	public long getRequestedCapacity() {
		return requestedCapacity;
	}

	public long getAvailableCapacity() {
		return availableCapacity;
	}

	public Map<Feature, Long> getFeaturesPriorityMap() {
		return featuresPriorityMap;
	}
}

/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core.license;

import java.util.Map;

import com.hp.autopassj.core.Feature;

/** Consumable (or VUD) capacity released at one time. */
public class ConsumableReleasedUnit {

	private final Map<Feature, Long> releaseMap;
	private final long totalReleasedCapacity;
	private final long timeOfConsumption;

	public ConsumableReleasedUnit(Map<Feature, Long> releaseMap, long totalReleasedCapacity, long timeOfConsumption) {
		this.releaseMap = releaseMap;
		this.totalReleasedCapacity = totalReleasedCapacity;
		this.timeOfConsumption = timeOfConsumption;
	}

	public long getTotalReleasedCapacity() {
		return totalReleasedCapacity;
	}

	public long getTimeOfConsumption() {
		return timeOfConsumption;
	}

	public Map<Feature, Long> getReleaseMap() {
		return releaseMap;
	}
}

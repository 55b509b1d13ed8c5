/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core.license;

import java.util.Map;

import com.hp.autopassj.core.Feature;

/** Capacity locked (acquired) by a tracker. */
public class LockedUnit {

	private final Map<Feature, Long> lockMap;
	private final long totalLockedCapacity;
	private final long timeOfLock;
	private final Feature implicitFeature;
	private final Map<Feature, Long> releaseMap;
	private final Lock lock;

	public LockedUnit(Map<Feature, Long> lockMap, long totalLockedCapacity, long timeOfLock, Feature implicitFeature,
			Map<Feature, Long> releaseMap, Lock lock) {
		this.lockMap = lockMap;
		this.totalLockedCapacity = totalLockedCapacity;
		this.timeOfLock = timeOfLock;
		this.implicitFeature = implicitFeature;
		this.releaseMap = releaseMap;
		this.lock = lock;
	}

	public long getTotalLockedCapacityLong() {
		return totalLockedCapacity;
	}

	public long getTimeOfLock() {
		return timeOfLock;
	}

	public Map<Feature, Long> getLockMap() {
		return lockMap;
	}

	public Feature getImplicitFeature() {
		return implicitFeature;
	}

	public Lock getLock() {
		return lock;
	}

	public Map<Feature, Long> getReleaseMap() {
		return releaseMap;
	}
}

/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core.license;

import java.util.List;
import java.util.Map;

import com.hp.autopassj.core.Feature;

/** Capacity released by a tracker. */
public class ReleasedUnit {

	private final Map<Feature, Long> releaseMap;
	private final long timeOfLastRelease;
	private final Feature implicitFeature;
	private final List<License> releasedLicenseList;
	private final long totalReleasedCapacity;

	public ReleasedUnit(Map<Feature, Long> releaseMap, long timeOfLastRelease, Feature implicitFeature,
			List<License> releasedLicenseList, long totalReleasedCapacity) {
		this.releaseMap = releaseMap;
		this.timeOfLastRelease = timeOfLastRelease;
		this.implicitFeature = implicitFeature;
		this.releasedLicenseList = releasedLicenseList;
		this.totalReleasedCapacity = totalReleasedCapacity;
	}

	public long getTotalReleasedCapacityLong() {
		return totalReleasedCapacity;
	}

	public long getTimeOfLastRelease() {
		return timeOfLastRelease;
	}

	public Map<Feature, Long> getReleaseMap() {
		return releaseMap;
	}

	public Feature getImplicitFeature() {
		return implicitFeature;
	}

	public List<License> getReleasedLicenseList() {
		return releasedLicenseList;
	}
}

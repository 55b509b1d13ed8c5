/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core.events;

import java.util.List;

import com.hp.autopassj.core.license.ConsumableReleasedUnit;
import com.hp.autopassj.core.license.ConsumedUnit;
import com.hp.autopassj.core.license.Lock;
import com.hp.autopassj.core.license.LockedUnit;
import com.hp.autopassj.core.license.ReleasedUnit;
import com.hp.autopassj.core.license.VUDLicenseCycleUsageInfo;

/** Consumption, release and cycle events of consumable, VUD and tracker features. */
public class ConsumableEvent extends AutopassEvent {

	private final ConsumedUnit consumedUnit;
	private final ConsumableReleasedUnit consumableReleasedUnit;
	private final ReleasedUnit trackerRelease;
	private final List<VUDLicenseCycleUsageInfo> vudLicenseCycleUsageInfoList;
	private final LockedUnit trackerAcquiredCapacity;

	public ConsumableEvent(EventType eventType, String autopassGroup, String productCode, String productVersion,
			String productDescription, int featureId, String featureVersion, FEATURE_TYPE featureType,
			ConsumedUnit consumedUnit, ConsumableReleasedUnit consumableReleasedUnit, ReleasedUnit trackerRelease,
			List<VUDLicenseCycleUsageInfo> vudLicenseCycleUsageInfoList, LockedUnit trackerAcquiredCapacity, Lock lock,
			String eventId, long eventTimeMillis) {
		super(eventType, autopassGroup, productCode, productVersion, productDescription, featureId, featureVersion, featureType,
				lock, eventId, eventTimeMillis);
		this.consumedUnit = consumedUnit;
		this.consumableReleasedUnit = consumableReleasedUnit;
		this.trackerRelease = trackerRelease;
		this.vudLicenseCycleUsageInfoList = vudLicenseCycleUsageInfoList;
		this.trackerAcquiredCapacity = trackerAcquiredCapacity;
	}

	public List<VUDLicenseCycleUsageInfo> getVUDLicenseCycleUsageInfoList() {
		return vudLicenseCycleUsageInfoList;
	}

	public LockedUnit getTrackerAcquiredCapacity() {
		return trackerAcquiredCapacity;
	}

	public ReleasedUnit getTrackerRelease() {
		return trackerRelease;
	}

	public ConsumableReleasedUnit getConsumableReleasedUnit() {
		return consumableReleasedUnit;
	}

	public ConsumableReleasedUnit getVUDReleaseUnit() {
		return consumableReleasedUnit;
	}

	public ConsumedUnit getConsumableConsumedUnit() {
		return consumedUnit;
	}

	public ConsumedUnit getVUDConsumedUnit() {
		return consumedUnit;
	}
}

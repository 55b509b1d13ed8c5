/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core.license;

/** Usage of one VUD licence over a cycle. */
public class VUDLicenseCycleUsageInfo {

	private final License vudLicense;
	private final long availableCapacity;
	private final long peakConsumption;
	private final long vudCycleStartTime;
	private final long timeOfLastConsumption;
	private final long vudCycleEndTime;

	public VUDLicenseCycleUsageInfo(License vudLicense, long availableCapacity, long peakConsumption,
			long vudCycleStartTime, long timeOfLastConsumption, long vudCycleEndTime) {
		this.vudLicense = vudLicense;
		this.availableCapacity = availableCapacity;
		this.peakConsumption = peakConsumption;
		this.vudCycleStartTime = vudCycleStartTime;
		this.timeOfLastConsumption = timeOfLastConsumption;
		this.vudCycleEndTime = vudCycleEndTime;
	}

	public License getVUDLicense() {
		return vudLicense;
	}

	public long getAvailableCapacityLong() {
		return availableCapacity;
	}

	public long getPeakConsumptionLong() {
		return peakConsumption;
	}

	public long getTimeOfLastConsumption() {
		return timeOfLastConsumption;
	}

	public long getVUDCycleStartTime() {
		return vudCycleStartTime;
	}

	public long getVUDCycleEndTime() {
		return vudCycleEndTime;
	}
}

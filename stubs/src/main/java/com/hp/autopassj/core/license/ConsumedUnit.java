/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core.license;

import java.util.Map;

import com.hp.autopassj.core.Feature;

/** Capacity consumed from features at one time. */
public class ConsumedUnit {

	private final Map<Feature, Long> consumptionMap;
	private final long totalConsumedCapacity;
	private final long timeOfConsumption;

	public ConsumedUnit(Map<Feature, Long> consumptionMap, long totalConsumedCapacity, long timeOfConsumption) {
		this.consumptionMap = consumptionMap;
		this.totalConsumedCapacity = totalConsumedCapacity;
		this.timeOfConsumption = timeOfConsumption;
	}

	public int getTotalConsumedCapacity() {
		return (int) totalConsumedCapacity;
	}

	public long getTimeOfConsumption() {
		return timeOfConsumption;
	}

	public Map<Feature, Long> getConsumptionMap() {
		return consumptionMap;
	}
}

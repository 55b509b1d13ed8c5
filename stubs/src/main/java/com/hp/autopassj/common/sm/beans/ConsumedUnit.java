/* Stand-in for HP's AutopassJ library (SM wire beans), written from this connector's calls only. */
package com.hp.autopassj.common.sm.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consumedUnit", propOrder = { "consumedCapacity", "timeOfConsumption", "consumptionMap" })
public class ConsumedUnit {

	protected long consumedCapacity;
	protected long timeOfConsumption;
	protected FeatureLongMap consumptionMap;

	public void setConsumedCapacity(long value) {
		this.consumedCapacity = value;
	}

	public void setTimeOfConsumption(long value) {
		this.timeOfConsumption = value;
	}

	public void setConsumptionMap(FeatureLongMap value) {
		this.consumptionMap = value;
	}

}

/* Stand-in for HP's AutopassJ library (SM wire beans), written from this connector's calls only. */
package com.hp.autopassj.common.sm.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consumableReleasedUnit", propOrder = { "totalReleasedCapacity", "releaseMap" })
public class ConsumableReleasedUnit {

	protected long totalReleasedCapacity;
	protected FeatureLongMap releaseMap;

	public void setTotalReleasedCapacity(long value) {
		this.totalReleasedCapacity = value;
	}

	public void setReleaseMap(FeatureLongMap value) {
		this.releaseMap = value;
	}

}

/* Stand-in for HP's AutopassJ library (SM wire beans), written from this connector's calls only. */
package com.hp.autopassj.common.sm.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "lockedUnit", propOrder = { "implicitFeature", "lock", "lockedCapacity", "lockMap", "releaseMap", "timeOflock" })
public class LockedUnit {

	protected Feature implicitFeature;
	protected IntegerStringListMap lock;
	protected long lockedCapacity;
	protected FeatureLongMap lockMap;
	protected FeatureLongMap releaseMap;
	protected long timeOflock;

	public void setImplicitFeature(Feature value) {
		this.implicitFeature = value;
	}

	public void setLock(IntegerStringListMap value) {
		this.lock = value;
	}

	public void setLockedCapacity(long value) {
		this.lockedCapacity = value;
	}

	public void setLockMap(FeatureLongMap value) {
		this.lockMap = value;
	}

	public void setReleaseMap(FeatureLongMap value) {
		this.releaseMap = value;
	}

	public void setTimeOflock(long value) {
		this.timeOflock = value;
	}

}

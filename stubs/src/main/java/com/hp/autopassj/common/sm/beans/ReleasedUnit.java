/* Stand-in for HP's AutopassJ library (SM wire beans), written from this connector's calls only. */
package com.hp.autopassj.common.sm.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "releasedUnit", propOrder = { "implicitFeature", "timeOfLastRelease", "totalReleasedCapacity", "releasedLicenseList", "releaseMap" })
public class ReleasedUnit {

	protected Feature implicitFeature;
	protected long timeOfLastRelease;
	protected long totalReleasedCapacity;
	protected LicenseList releasedLicenseList;
	protected FeatureLongMap releaseMap;

	public void setImplicitFeature(Feature value) {
		this.implicitFeature = value;
	}

	public void setTimeOfLastRelease(long value) {
		this.timeOfLastRelease = value;
	}

	public void setTotalReleasedCapacity(long value) {
		this.totalReleasedCapacity = value;
	}

	public void setReleasedLicenseList(LicenseList value) {
		this.releasedLicenseList = value;
	}

	public void setReleaseMap(FeatureLongMap value) {
		this.releaseMap = value;
	}

}

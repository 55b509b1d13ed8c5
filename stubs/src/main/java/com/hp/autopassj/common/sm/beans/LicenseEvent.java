/* Stand-in for HP's AutopassJ library (SM wire beans), written from this connector's calls only. */
package com.hp.autopassj.common.sm.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "licenseEvent", propOrder = { "autopassEvent", "addedLicenseList", "deletedLicenseList", "expiredLicenseList", "aboutToExpireLicenseList", "postExpiredLicenseList" })
public class LicenseEvent {

	protected AutopassEvent autopassEvent;
	protected LicenseList addedLicenseList;
	protected LicenseList deletedLicenseList;
	protected LicenseList expiredLicenseList;
	protected LicenseList aboutToExpireLicenseList;
	protected LicenseList postExpiredLicenseList;

	public AutopassEvent getAutopassEvent() {
		return autopassEvent;
	}

	public void setAutopassEvent(AutopassEvent value) {
		this.autopassEvent = value;
	}

	public void setAddedLicenseList(LicenseList value) {
		this.addedLicenseList = value;
	}

	public void setDeletedLicenseList(LicenseList value) {
		this.deletedLicenseList = value;
	}

	public void setExpiredLicenseList(LicenseList value) {
		this.expiredLicenseList = value;
	}

	public void setAboutToExpireLicenseList(LicenseList value) {
		this.aboutToExpireLicenseList = value;
	}

	public void setPostExpiredLicenseList(LicenseList value) {
		this.postExpiredLicenseList = value;
	}

}

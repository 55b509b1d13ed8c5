/* Stand-in for HP's AutopassJ library (SM wire beans), written from this connector's calls only. */
package com.hp.autopassj.common.sm.beans;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "licenseList", propOrder = { "licenses" })
public class LicenseList {

	protected List<License> licenses;

	public List<License> getLicenses() {
		if (licenses == null) {
			licenses = new ArrayList<License>();
		}
		return this.licenses;
	}

	public void setLicenses(List<License> value) {
		this.licenses = value;
	}

}

package com.hp.autopass.common.sm.ta.schema.server;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RawLicenseList", propOrder = { "rawLicenses" })
public class RawLicenseList {

	protected List<String> rawLicenses;

	public List<String> getRawLicenses() {
		if (rawLicenses == null) {
			rawLicenses = new ArrayList<String>();
		}
		return this.rawLicenses;
	}

}

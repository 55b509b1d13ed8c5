/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core.license;

import java.util.ArrayList;
import java.util.List;

import com.hp.autopassj.exception.license.LicenseStoreException;

/** In-memory licence store of a group; licences match by raw licence text. */
public class LicenseStore {

	private final List<License> licenses = new ArrayList<License>();

	public synchronized void addLicense(List<License> argLicenses) throws LicenseStoreException {
		for (License license : argLicenses) {
			if (!licenses.contains(license)) {
				licenses.add(license);
			}
		}
	}

	public synchronized void removeLicenseSet(List<License> argLicenses) throws LicenseStoreException {
		licenses.removeAll(argLicenses);
	}

	public synchronized List<License> getLicenses() {
		return new ArrayList<License>(licenses);
	}
}

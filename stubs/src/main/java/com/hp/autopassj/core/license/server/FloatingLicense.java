/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core.license.server;

import com.hp.autopassj.core.license.License;
import com.hp.autopassj.exception.license.InvalidLicenseException;

/** A floating licence, held as its raw text. */
public class FloatingLicense extends License {

	public FloatingLicense(String rawLicense) throws InvalidLicenseException {
		super(rawLicense);
	}
}

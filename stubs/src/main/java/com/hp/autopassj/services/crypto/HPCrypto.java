/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.services.crypto;

import java.io.InputStream;

import com.hp.autopassj.common.util.StringUtils;
import com.hp.autopassj.core.license.License;
import com.hp.autopassj.exception.license.InvalidLicenseException;

/**
 * Licence decryption. The real library verifies HP's signature, which cannot be done here: the stand-in
 * neither verifies nor uses a key, and returns a License holding the raw text.
 */
public final class HPCrypto {

	private HPCrypto() {
	}

	public static License decryptLicense(String rawLicense, int cryptoType) throws InvalidLicenseException {
		if (StringUtils.isNullOrWhitespace(rawLicense)) {
			throw new InvalidLicenseException(0, "blank licence text");
		}
		return new License(rawLicense);
	}

	public static License decryptLicense(String rawLicense, int cryptoType, String symmetricKey,
			InputStream publicCertificate) throws InvalidLicenseException {
		return decryptLicense(rawLicense, cryptoType);
	}
}

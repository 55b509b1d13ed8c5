/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.exception.license;

import com.hp.autopassj.exception.crypto.CryptoException;

public class InvalidLicenseException extends CryptoException {

	private static final long serialVersionUID = 1L;

	public InvalidLicenseException(int errorCode, String message) {
		super(errorCode, message);
	}
}

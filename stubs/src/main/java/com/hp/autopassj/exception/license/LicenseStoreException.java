/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.exception.license;

import com.hp.autopassj.exception.AutopassJException;

public class LicenseStoreException extends AutopassJException {

	private static final long serialVersionUID = 1L;

	public LicenseStoreException(int errorCode, String message) {
		super(errorCode, message);
	}
}

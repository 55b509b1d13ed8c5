/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.exception.crypto;

import com.hp.autopassj.exception.AutopassJException;

public class CryptoException extends AutopassJException {

	private static final long serialVersionUID = 1L;

	public CryptoException(int errorCode, String message) {
		super(errorCode, message);
	}
}

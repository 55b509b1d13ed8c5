/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.exception.core;

import com.hp.autopassj.exception.AutopassJException;

public class IPAddressException extends AutopassJException {

	private static final long serialVersionUID = 1L;

	public IPAddressException(int errorCode, String message) {
		super(errorCode, message);
	}
}

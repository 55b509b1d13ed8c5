/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.common.cf;

import com.hp.autopassj.exception.AutopassJException;

public class CommunicationException extends AutopassJException {

	private static final long serialVersionUID = 1L;

	public CommunicationException(int errorCode, String message) {
		super(errorCode, message);
	}
}

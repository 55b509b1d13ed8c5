/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.exception;

/** Base of the library's checked exceptions: an error code and a message. */
public class AutopassJException extends Exception {

	private static final long serialVersionUID = 1L;

	private final AutopassJErrorDetails autopassJErrorDetails;

	public AutopassJException(int errorCode, String message) {
		super(message);
		this.autopassJErrorDetails = new AutopassJErrorDetails(errorCode, message);
	}

	public AutopassJErrorDetails getAutopassJErrorDetails() {
		return autopassJErrorDetails;
	}
}

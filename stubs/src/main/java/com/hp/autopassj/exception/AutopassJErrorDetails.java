/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.exception;

/** Error code and message of an AutopassJException. */
public class AutopassJErrorDetails {

	private final int errorCode;
	private final String errorMessage;

	public AutopassJErrorDetails(int errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}

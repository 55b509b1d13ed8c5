package com.hp.autopass.common.sm;

/**
 * Result of a request sent to the SM server: the HTTP status code and the response body.
 */
public class Result {

	private int responseCode;

	private String responseBody;

	public Result() {
	}

	public int getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}

	public String getResponseBody() {
		return responseBody;
	}

	public void setResponseBody(String responseBody) {
		this.responseBody = responseBody;
	}
}

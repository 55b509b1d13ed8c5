/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.common.cf.net;

/** Status code and body of an HTTP response. */
public class HttpResponse {

	private final int statusCode;
	private final String responseAsString;

	public HttpResponse(int statusCode, String responseAsString) {
		this.statusCode = statusCode;
		this.responseAsString = responseAsString;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getResponseAsString() {
		return responseAsString;
	}
}

/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.common.cf.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Plain HTTP client: a POST through HttpURLConnection, via the proxy when one is given. */
public class HttpClient {

	private final Proxy proxy;
	private final int connectTimeout;
	private final int readTimeout;

	/** The two boolean flags of the library are not used by the stand-in. */
	public HttpClient(Proxy proxy, int connectTimeout, int readTimeout, boolean flag1, boolean flag2) {
		this.proxy = proxy;
		this.connectTimeout = connectTimeout;
		this.readTimeout = readTimeout;
	}

	public HttpResponse executePostMethod(URL url, String contentType, InputStream body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) (proxy == null ? url.openConnection()
				: url.openConnection(proxy));
		try {
			connection.setConnectTimeout(connectTimeout);
			connection.setReadTimeout(readTimeout);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			if (contentType != null) {
				connection.setRequestProperty("Content-Type", contentType);
			}
			try (OutputStream out = connection.getOutputStream()) {
				if (body != null) {
					body.transferTo(out);
				}
			}
			int statusCode = connection.getResponseCode();
			InputStream in = statusCode >= 200 && statusCode < 300 ? connection.getInputStream()
					: connection.getErrorStream();
			String response = "";
			if (in != null) {
				try (InputStream stream = in) {
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					stream.transferTo(bytes);
					response = bytes.toString(StandardCharsets.UTF_8);
				}
			}
			return new HttpResponse(statusCode, response);
		} finally {
			connection.disconnect();
		}
	}
}

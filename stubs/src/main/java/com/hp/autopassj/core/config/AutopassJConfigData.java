/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core.config;

import java.io.InputStream;

/** Crypto settings of a group; the stand-in has none configured. */
public class AutopassJConfigData {

	private int enableAutoPassCryptoType;

	private String symmetricKey;

	private InputStream publicCertificate;

	public int getEnableAutoPassCryptoType() {
		return enableAutoPassCryptoType;
	}

	public String getSymmetricKey() {
		return symmetricKey;
	}

	public InputStream getPublicCertificate() {
		return publicCertificate;
	}
}

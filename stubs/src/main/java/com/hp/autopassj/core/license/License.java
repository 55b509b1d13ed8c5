/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core.license;

/** A licence, held as its raw text. */
public class License {

	private final String rawLicense;

	public License(String rawLicense) {
		this.rawLicense = rawLicense;
	}

	public String getRawLicense() {
		return rawLicense;
	}

	/** The lock the licence carries: the text before the first ':' of the raw licence, "" when there is none. */
	public String getDeviceID() {
		if (rawLicense == null) {
			return "";
		}
		int idx = rawLicense.indexOf(':');
		return idx < 0 ? "" : rawLicense.substring(0, idx);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof License)) {
			return false;
		}
		return java.util.Objects.equals(rawLicense, ((License) obj).rawLicense);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(rawLicense);
	}
}

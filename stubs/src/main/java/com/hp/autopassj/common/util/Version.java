/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.common.util;

/** Version of the library; here, of the stand-in. */
public class Version {

	public String getFullVersion() {
		return "stand-in";
	}
}

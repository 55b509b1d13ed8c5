/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.common.util;

public final class PlatformUtils {

	private PlatformUtils() {
	}

	public static String getPlatformName() {
		return System.getProperty("os.name");
	}
}

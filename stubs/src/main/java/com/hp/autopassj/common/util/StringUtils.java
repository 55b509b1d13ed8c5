/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.common.util;

public final class StringUtils {

	private StringUtils() {
	}

	public static boolean isNullOrWhitespace(String value) {
		return value == null || value.isBlank();
	}
}

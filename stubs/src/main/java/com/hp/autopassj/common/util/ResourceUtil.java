/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.common.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class ResourceUtil {

	private ResourceUtil() {
	}

	/** Opens a class path resource through the context class loader, else this class's loader. */
	public static InputStream getResourceAsStream(String name) throws IOException {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		InputStream in = loader == null ? null : loader.getResourceAsStream(name);
		if (in == null) {
			in = ResourceUtil.class.getClassLoader().getResourceAsStream(name);
		}
		if (in == null) {
			throw new FileNotFoundException("class path resource not found: " + name);
		}
		return in;
	}
}

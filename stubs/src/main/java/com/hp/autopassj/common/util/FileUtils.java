/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.common.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FileUtils {

	private FileUtils() {
	}

	/** Writes the stream to the file, replacing it, and closes the stream. */
	public static void copy(InputStream in, File file) throws IOException {
		try (InputStream source = in) {
			Files.copy(source, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}
}

package com.hp.autopass.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Converts a string object into an input stream.
 */
public class StringInputStream extends InputStream {

	/**
	 * Number of characters to convert into bytes at a time.
	 */
	private final static int CHAR_CAP = 8;

	/**
	 * Encoded bytes waiting to be read from the input stream.
	 */
	private final Queue<Byte> buffer = new LinkedList<Byte>();

	/**
	 * Text data.
	 */
	private final String data;

	/**
	 * Character encoder.
	 */
	private final Writer encoder;

	/**
	 * Current index of the text data.
	 */
	private int index;

	public static final String UTF_8_CHARSET = "UTF-8";

	/**
	 * Creates a new <code>StringInputStream</code> instance.
	 * 
	 * @param sequence
	 *            text to convert.
	 */
	public StringInputStream(final String sequence) {
		final Charset charset = Charset.forName(UTF_8_CHARSET);
		this.data = sequence;
		this.encoder = new OutputStreamWriter(new OutputStreamBuffer(),
				charset);
	}

	/**
	 * Converts a byte array into the values used by
	 * {@link StringInputStream#buffer}.
	 */
	private class OutputStreamBuffer extends OutputStream {

		@Override
		public void write(final int i) throws IOException {

			final byte b = (byte) i;
			buffer.add(b);
		}

	}

	/**
	 * Converts the next couple of characters into bytes and stores them into
	 * {@link StringInputStream#buffer}.
	 * 
	 * @return the size of the read {@link StringInputStream#buffer} or -1 if
	 *         every character has been read.
	 * @throws IOException
	 *             if something goes wrong.
	 */
	private int buffer() throws IOException {

		if (index >= data.length()) {
			return -1;

		}
		int rlen = index + CHAR_CAP;
		if (rlen > data.length()) {
			rlen = data.length();

		}
		while (index < rlen) {
			final char ch = data.charAt(index);
			encoder.append(ch);
			encoder.flush();
			index++;

		}
		if (index >= data.length()) {
			encoder.close();

		}
		return buffer.size();
	}

	/**
	 * Reads the next value.
	 * 
	 * @return the next value.
	 */
	@Override
	public int read() throws IOException {

		if (buffer.size() == 0) {

			final int r = buffer();
			if (r == -1) {
				return -1;

			}
		}

		return 0xFF & buffer.remove();

	}
}

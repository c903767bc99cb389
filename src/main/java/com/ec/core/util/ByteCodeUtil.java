/*
 * Holds one shared parser that turns byte arrays into lowercase hex text and back, two characters
 * per byte; DESPlus uses it for ciphertext.
 */
package com.ec.core.util;

import java.text.ParseException;

public final class ByteCodeUtil {

	/**
	 * byte[]的parser,与十六进制文本互转
	 */
	public static final DataParser binatyDataPaser = new DataParser() {
		public String format(Object object) {
			byte[] bytes = (byte[]) object;
			StringBuffer sb = new StringBuffer(bytes.length * 2);
			for (int i = 0; i < bytes.length; i++) {
				// The high nibble comes first; masking with 0xF drops sign extension, so byte -1
				// becomes "ff".
				sb.append(Character.forDigit((bytes[i] >> 4) & 0xF, 16)).append(Character.forDigit(bytes[i] & 0xF, 16));
			}
			return sb.toString();
		}

		public Object convertToObject(String s) throws ParseException {
			// The length is halved with truncation, so a trailing odd character is ignored.
			byte[] bytes = new byte[s.length() / 2];
			for (int i = 0; i < bytes.length; i++) {
				// "ff" parses to 255, and the cast gives back -1; a non-hex pair throws
				// NumberFormatException.
				bytes[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
			}
			return bytes;
		}
	};

	private ByteCodeUtil() {
	}
}

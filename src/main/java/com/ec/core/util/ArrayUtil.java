/*
 * Static array helpers; splitting is handed to commons-lang3.
 */
package com.ec.core.util;

import org.apache.commons.lang3.StringUtils;

public final class ArrayUtil {

	public static final String[] EMPTY_STRING_ARRAY = new String[0];

	private ArrayUtil() {
	}

	/**
	 * 例如"c,d,e"以","分割,返回{"c","d","e"}
	 */
	public static String[] split(String s, String delim) {
		// Any character in delim separates tokens, adjacent separators produce no empty tokens,
		// and null input returns null.
		return StringUtils.split(s, delim);
	}
}

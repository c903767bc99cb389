/*
 * Converts text to booleans through commons-lang3, so null or unrecognised text counts as false.
 */
package com.ec.core.util;

import org.apache.commons.lang3.BooleanUtils;

public final class BooleanUtil {

	private BooleanUtil() {
	}

	/**
	 * "true","yes","on","y","t"(不分大小写)为true,其他为false
	 */
	public static boolean stringToBoolean(String s) {
		return BooleanUtils.toBoolean(s);
	}

	/**
	 * Boxed form of the same test, which never returns null.
	 */
	public static Boolean toBoolean(String s) {
		return Boolean.valueOf(stringToBoolean(s));
	}
}

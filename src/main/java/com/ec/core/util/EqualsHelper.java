/*
 * Null-tolerant equality that uses the left object's equals whenever left is non-null.
 */
package com.ec.core.util;

public final class EqualsHelper {

	private EqualsHelper() {
	}

	/**
	 * 两个对象是否相等,都为null时相等
	 */
	public static boolean isEquals(Object left, Object right) {
		return left == null ? right == null : left.equals(right);
	}
}

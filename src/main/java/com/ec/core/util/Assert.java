/*
 * Guard checks that throw with the given message when a condition is false: state throws
 * IllegalStateException, isTrue throws IllegalArgumentException.
 */
package com.ec.core.util;

public final class Assert {

	private Assert() {
	}

	public static void state(boolean expression, String message) {
		if (!expression) {
			throw new IllegalStateException(message);
		}
	}

	public static void isTrue(boolean expression, String message) {
		if (!expression) {
			throw new IllegalArgumentException(message);
		}
	}
}

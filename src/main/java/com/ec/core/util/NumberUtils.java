/*
 * Compares numbers of mixed boxed types by numeric value. It turns each number into a BigDecimal
 * through its string form. The same comparison is offered as a shared serializable comparator.
 */
package com.ec.core.util;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;

public final class NumberUtils {

	/**
	 * 按数值大小比较不同类型的Number
	 */
	public static final Comparator NUMBER_COMPARATOR = new NumberComparator();

	/**
	 * Has no state, so any two instances are equal and share one hash code. Both arguments are
	 * cast to Number, so other types throw ClassCastException.
	 */
	private static final class NumberComparator implements Comparator, Serializable {

		private static final long serialVersionUID = 1L;

		public boolean equals(Object other) {
			return other instanceof NumberComparator;
		}

		public int hashCode() {
			return NumberComparator.class.hashCode();
		}

		public int compare(Object left, Object right) {
			return compareNumber((Number) left, (Number) right);
		}
	}

	private NumberUtils() {
	}

	public static Integer valueOf(int i) {
		return Integer.valueOf(i);
	}

	/**
	 * 按数值比较,例如Integer 5和BigDecimal 5.0相等
	 */
	public static int compareNumber(Number left, Number right) {
		// Going through toString keeps decimal digits exact, so Integer 5 and BigDecimal 5.0
		// compare as 0. A NaN or infinite Double has no BigDecimal form and throws
		// NumberFormatException.
		return new BigDecimal(left.toString()).compareTo(new BigDecimal(right.toString()));
	}
}

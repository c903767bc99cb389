/*
 * Checks that a number period includes both its ends, that its bounds can be moved with setters,
 * and that toString shows the closed form.
 */
package com.ec.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NumberPeriodTest {

	@Test
	public void boundsAndLimits() {
		NumberPeriod period = new NumberPeriod(Integer.valueOf(1), Integer.valueOf(10));
		assertTrue(period.inPeriod(1));
		// Both ends are inclusive, so 1 and 10 are in and 11 is out.
		assertTrue(period.inPeriod(10));
		assertFalse(period.inPeriod(11));
		period.setHigh(Integer.valueOf(8));
		assertEquals("[1,8]", period.toString());
		assertEquals(8, period.getHigh().intValue());
		period.setLow(Integer.valueOf(3));
		assertEquals("[3,8]", period.toString());
		// After the low bound is raised to 3, the value 2 falls outside.
		assertFalse(period.inRange(Integer.valueOf(2)));
	}
}

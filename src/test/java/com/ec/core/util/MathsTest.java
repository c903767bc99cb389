/*
 * Checks that an opening parenthesis and the four arithmetic operators count as tokens, while
 * letters and digits do not.
 */
package com.ec.core.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MathsTest {

	@Test
	public void operatorsAreTokens() {
		Maths maths = new Maths();
		// These are single-byte ASCII characters, so each byte is one operator.
		byte[] tokens = "(/*+-".getBytes();
		for (int i = 0; i < tokens.length; i++) {
			assertTrue(maths.hasToken(tokens[i]));
		}
		assertFalse(maths.hasToken((byte) 'a'));
		assertFalse(maths.hasToken((byte) '1'));
	}
}

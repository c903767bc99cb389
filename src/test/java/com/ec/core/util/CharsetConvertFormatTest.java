/*
 * Checks that converting text to the ANSI form and back returns the input unchanged, for digits,
 * Chinese and a mix of both.
 */
package com.ec.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CharsetConvertFormatTest {

	@Test
	public void gbkToAnsiAndBack() {
		String[] texts = { "13333是233", "1", "是" };
		for (int i = 0; i < texts.length; i++) {
			String ansi = CharsetConvertFormat.GBK2ANSI.format(texts[i]);
			assertEquals(texts[i], CharsetConvertFormat.ANSI2GBK.format(ansi));
		}
		// Null passes through as null and the empty string stays empty.
		assertNull(CharsetConvertFormat.GBK2ANSI.format((String) null));
		assertEquals("", CharsetConvertFormat.ANSI2GBK.format(""));
	}
}

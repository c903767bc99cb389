/*
 * Checks cutting an integer span into closed ranges, either by step or at given end points. It
 * also checks finding the range that holds a value and parsing the text form back.
 */
package com.ec.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RangeCollectionTest {

	@Test
	public void cutByStepAndByEndPoints() {
		RangeCollection byStep = RangeCollection.createInstance(1, 10, 3);
		// With step 3, the first range is [1,4]. Each next range starts one past the previous end,
		// at 5, and the last range is cut short at 10.
		assertEquals("[1,4][5,8][9,10]", byStep.toString());
		assertTrue(byStep.contains(Integer.valueOf(4)));
		assertTrue(byStep.contains(Integer.valueOf(10)));
		assertFalse(byStep.contains(Integer.valueOf(11)));
		assertEquals("[5,8]", byStep.chkRange(Integer.valueOf(6)).toString());
		// A value outside every range gives null.
		assertNull(byStep.chkRange(Integer.valueOf(0)));
		// The end points are sorted first. Each range after the first starts one past the previous
		// end, giving [1,5][6,10].
		assertEquals("[1,5][6,10]", RangeCollection.createInstance(new int[] { 10, 1, 5 }).toString());
	}

	@Test
	public void textFormRoundTrip() {
		RangeCollection parsed = RangeCollection.valuesOf("[1,4][5,8][9,10]");
		assertEquals(3, parsed.size());
		assertEquals("[1,4][5,8][9,10]", parsed.toString());
		assertTrue(parsed.contains(Integer.valueOf(8)));
	}

	@Test(expected = IllegalArgumentException.class)
	public void overlappingAppend() {
		// The second range shares 5 with the first, so it is refused as overlapping.
		RangeCollection.createInstance().append(1, 5).append(5, 8);
	}

	@Test(expected = IllegalArgumentException.class)
	public void badText() {
		// Text without bracket notation is refused.
		RangeCollection.valuesOf("1-4");
	}
}

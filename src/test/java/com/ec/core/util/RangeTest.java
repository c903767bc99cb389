/*
 * Tests Range in its interval notation. It covers building bounded and one-sided integer ranges
 * and parsing them back from text, membership at open and closed ends, intersection and union,
 * equality, and serialization. It also covers errors for malformed text, an empty open range and a
 * disjoint intersection. Decimal ranges are built from text or from BigDecimal limits.
 */
package com.ec.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;

import org.junit.Test;

public class RangeTest {

	@Test
	public void textFormRoundTrip() throws Exception {
		Range[] ranges = { Range.createIntRange(1, 5, true, false), Range.createIntegerMoreRange(5, true),
				Range.createIntegerLessRange(5, true) };
		// Square brackets mark closed ends, round ones open ends, and the infinity sign stands for
		// a missing limit.
		String[] texts = { "[1,5)", "[5,+∞)", "(-∞,5]" };
		for (int i = 0; i < ranges.length; i++) {
			assertEquals(texts[i], ranges[i].toString());
			// createRange must rebuild an equal Range from each text.
			assertEquals(ranges[i], Range.createRange(texts[i]));
		}
		// Decimal limits in the text parse to BigDecimal bounds, so 2.5 itself is inside the
		// closed high end.
		Range decimal = (Range) DataParserManager.getDefaultParser(Range.class).convertToObject("(1.5,2.5]");
		assertTrue(decimal.inRange(new BigDecimal("2.5")));
		assertEquals("(1.5,2.5]", Range.parser.format(decimal));
		assertEquals("[1.5,+∞)", Range.createRange("[1.5,+∞)").toString());
		// Both limits may be missing at once.
		assertEquals("(-∞,+∞)", Range.createRange("(-∞,+∞)").toString());
	}

	@Test
	public void inRangeAtOpenAndClosedEnds() {
		Range range = Range.createIntRange(1, 5, true, false);
		assertTrue(range.inRange(Integer.valueOf(1)));
		assertFalse(range.inRange(Integer.valueOf(5)));
		// 0 lies below the range and gives 1. 5 sits on the open high end, so it counts as above
		// and gives -1.
		assertEquals(1, range.getLocationOfRange(Integer.valueOf(0)));
		assertEquals(-1, range.getLocationOfRange(Integer.valueOf(5)));
	}

	@Test
	public void intersectionAndUnion() {
		Range bounded = Range.createIntRange(1, 10, true, true);
		Range more = Range.createIntegerMoreRange(5, true);
		// Intersection takes the higher low end and the lower high end in either order, so [1,10]
		// with [5,+∞) gives [5,10].
		assertEquals("[5,10]", bounded.intersection(more).toString());
		assertEquals("[5,10]", more.intersection(bounded).toString());
		// Union keeps the lower low end and has no high limit because one side has none.
		assertEquals("[1,+∞)", bounded.unionsection(more).toString());
		assertEquals("[1,+∞)", more.unionsection(bounded).toString());
		// The closed 10 from the first range is below the open 12, so the closed 10 is kept.
		assertEquals("[3,10]", bounded.intersection(Range.createIntRange(3, 12, true, false)).toString());
		Range decimal = Range.createComparableRange(new BigDecimal("1.0"), new BigDecimal("3.0"), true, true, BigDecimal.class);
		// The open 1.5 is above the closed 1.0 and wins; the closed 3.0 comes from the bounded
		// range, giving (1.5,3.0].
		assertEquals("(1.5,3.0]", Range.createRange("(1.5,+∞)").intersection(decimal).toString());
	}

	@Test
	public void equalsComparesLimits() {
		assertEquals(Range.createIntRange(1, 5, true, true), Range.createIntRange(1, 5, true, true));
		// Ranges with the same limits but a different kind of end are not equal.
		assertFalse(Range.createIntRange(1, 5, true, true).equals(Range.createIntRange(1, 5, true, false)));
	}

	@Test
	public void equalEnds() {
		// Equal ends with both sides closed contain exactly that one value.
		assertTrue(Range.createIntRange(3, 3, true, true).inRange(Integer.valueOf(3)));
		try {
			// Equal ends with both sides open would hold nothing, so they are refused.
			Range.createIntRange(3, 3, false, false);
			fail();
		} catch (RangeOperationException e) {
		}
	}

	@Test
	public void serializedRangeKeepsItsLimits() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		// Writes a range with no high limit and one from createNumberRange, to check that both
		// survive serialization.
		out.writeObject(Range.createIntegerMoreRange(5, true));
		out.writeObject(Range.createNumberRange(1, 5, true, true));
		out.close();
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		Range more = (Range) in.readObject();
		// The missing high limit is kept, and the read range still tests membership.
		assertFalse(more.hasHighLimit());
		assertTrue(more.inRange(Integer.valueOf(7)));
		// After the round trip, [1,5] intersected with [3,8] still gives [3,5].
		assertEquals("[3,5]", ((Range) in.readObject()).intersection(Range.createNumberRange(3, 8, true, true)).toString());
	}

	@Test(expected = RangeOperationException.class)
	public void badText() {
		// Angle brackets are not interval notation.
		Range.createRange("<1,5>");
	}

	@Test(expected = RangeOperationException.class)
	public void disjointIntersection() {
		// [1,3] and [5,8] share no value, so intersection throws instead of returning an empty
		// range.
		Range.createIntRange(1, 3, true, true).intersection(Range.createIntRange(5, 8, true, true));
	}
}

/*
 * Reads typed values out of Properties: booleans, split string arrays, the subset under a key
 * prefix, and a Range written and read back as text.
 */
package com.ec.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import org.junit.Test;

public class PropertiesUtilTest {

	@Test
	public void typedReadsAndPrefix() {
		Properties p = new Properties();
		p.setProperty("db0.conn.url", "jdbc:x");
		p.setProperty("db0.batching", "true");
		p.setProperty("db0.list", "c,d,e");
		p.setProperty("other", "no");
		assertTrue(PropertiesUtil.getBoolean("db0.batching", p));
		// Text other than true, and a missing key, both give false.
		assertFalse(PropertiesUtil.getBoolean("other", p));
		assertFalse(PropertiesUtil.getBoolean("missing", p));
		assertArrayEquals(new String[] { "c", "d", "e" }, PropertiesUtil.getStringArray("db0.list", ",", p));
		// A missing key gives an empty array, not null.
		assertEquals(0, PropertiesUtil.getStringArray("missing", ",", p).length);
		// The prefix is cut from matching keys, so db0.conn.url becomes url; keys without the
		// prefix are left out.
		Properties conn = PropertiesUtil.getProperties("db0.conn.", p);
		assertEquals(1, conn.size());
		assertEquals("jdbc:x", conn.getProperty("url"));
	}

	@Test
	public void rangeRoundTrip() {
		Properties p = new Properties();
		Range range = Range.createIntRange(1, 5, false, true);
		PropertiesUtil.setRange("r", p, range);
		// Stored in interval notation, with a round bracket for the open low end and a square one
		// for the closed high end.
		assertEquals("(1,5]", p.getProperty("r"));
		assertEquals(range, PropertiesUtil.getRange("r", p));
	}
}

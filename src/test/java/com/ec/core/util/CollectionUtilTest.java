/*
 * Checks that a regex search over a list keeps only the matching entries, in their original order.
 */
package com.ec.core.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class CollectionUtilTest {

	@Test
	public void searchKeepsMatchingKeysInOrder() {
		// The null entry is dropped rather than raising an error.
		assertEquals(Arrays.asList(new String[] { "db.url", "db.user" }),
				CollectionUtil.search(Arrays.asList(new String[] { "db.url", "app.name", null, "db.user" }), "db\\..*"));
	}
}

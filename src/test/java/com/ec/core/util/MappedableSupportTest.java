/*
 * Builds read-only code and text pairs, adds items at either end of an array, and checks that the
 * codes come back in array order.
 */
package com.ec.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MappedableSupportTest {

	@Test
	public void codesAndAddedItems() {
		Mappedable a = MappedableSupport.getReadOnlyMappledable("A", "Apple");
		Mappedable b = MappedableSupport.getReadOnlyMappledable("B", "Banana");
		Mappedable[] items = MappedableSupport.addMappedableAtEnd(new Mappedable[] { a }, b);
		items = MappedableSupport.addMappedableAtFirst(items, MappedableSupport.getReadOnlyMappledable("C", "Cherry"));
		// Adding at first puts C before A, and B stays last from the earlier append.
		assertArrayEquals(new String[] { "C", "A", "B" }, MappedableSupport.convertMappedable(items));
		assertEquals("Banana", items[2].getDisplayText());
		// A null array gives an empty code array instead of failing.
		assertEquals(0, MappedableSupport.convertMappedable(null).length);
	}
}

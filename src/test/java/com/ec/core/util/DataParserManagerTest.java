/*
 * Looks up default parsers by type name or by class and checks that text round-trips through
 * convertToObject and format. It also checks that malformed text raises ParseException and that an
 * unknown name gives null.
 */
package com.ec.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.ParseException;

import org.junit.Test;

public class DataParserManagerTest {

	@Test
	public void textToValueAndBack() throws Exception {
		// Each row holds a type name, input text and the expected result class. The [B key is the
		// JVM class name of byte[]. Each text is already in its parser's output form, such as two
		// decimal places for BIG_DECIMAL and lowercase hex for bytes.
		Object[][] cases = { { "INT", "15", Integer.class }, { "BOOL", "true", Boolean.class },
				{ "BIG_DECIMAL", "12.50", java.math.BigDecimal.class }, { "DATE", "2026-12-10", java.sql.Date.class },
				{ "TIMESTAMP", "2026-12-10T08:30:00", java.sql.Timestamp.class },
				{ "DATETIME", "2026-12-10 08:30:00", java.util.Date.class }, { "[B", "00ff7f10", byte[].class } };
		for (int i = 0; i < cases.length; i++) {
			DataParser parser = DataParserManager.getDefaultParser((String) cases[i][0]);
			Object value = parser.convertToObject((String) cases[i][1]);
			assertTrue(((Class) cases[i][2]).isInstance(value));
			// Formatting must reproduce the exact input, so the trailing zero in 12.50 has to
			// survive.
			assertEquals(cases[i][1], parser.format(value));
		}
	}

	@Test(expected = ParseException.class)
	public void badNumber() throws Exception {
		// Lookup by a primitive class works as well as lookup by name.
		DataParserManager.getDefaultParser(int.class).convertToObject("1x");
	}

	@Test(expected = ParseException.class)
	public void emptyChar() throws Exception {
		// A char value needs at least one character.
		DataParserManager.getDefaultParser("CHAR").convertToObject("");
	}

	@Test
	public void unknownTypeName() {
		// An unknown name gives null rather than throwing.
		assertNull(DataParserManager.getDefaultParser("NO_SUCH_TYPE"));
	}
}

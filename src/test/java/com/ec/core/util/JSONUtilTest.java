/*
 * Checks that a bean becomes a JSON object built from its getters, and that single nodes quote the
 * value for each supported type.
 */
package com.ec.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class JSONUtilTest {

	/**
	 * Fixed getter values, including a boolean is-getter and a null, give known output to match
	 * against.
	 */
	public static class Person {
		public String getName() {
			return "Tom";
		}

		public int getAge() {
			return 30;
		}

		public boolean isActive() {
			return true;
		}

		public String getNote() {
			return null;
		}
	}

	@Test
	public void beanAsJsonObject() throws Exception {
		String json = JSONUtil.makeJsonfromBean("person", new Person());
		assertTrue(json.startsWith("{") && json.endsWith("}"));
		// Every value, numbers and booleans included, is written as a quoted string.
		assertTrue(json.contains("\"name\":\"Tom\"") && json.contains("\"age\":\"30\"") && json.contains("\"active\":\"true\""));
		// A null property is written as bare null, not as a string.
		assertTrue(json.contains("\"note\":null"));
		assertFalse(json.contains("class"));
		// Four properties give three commas, so any extra emitted property breaks this count.
		assertEquals(3, json.split(",").length - 1);
	}

	@Test
	public void nodesByValueType() {
		assertEquals("\"n\":\"5\"", JSONUtil.makeJsonNode("n", (Object) Integer.valueOf(5)));
		assertEquals("\"s\":\"x\"", JSONUtil.makeJsonNode("s", (Object) "x"));
		assertEquals("\"b\":\"true\"", JSONUtil.makeJsonNode("b", (Object) Boolean.TRUE));
	}

	@Test(expected = RuntimeException.class)
	public void unsupportedType() {
		// Long is not one of the supported value types, so it fails.
		JSONUtil.makeJsonNode("l", (Object) Long.valueOf(5));
	}
}

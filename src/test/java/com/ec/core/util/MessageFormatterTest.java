/*
 * Formats messages with numbered placeholders. The first check uses the pattern as given; the
 * second looks the pattern up by key through a MessageResource.
 */
package com.ec.core.util;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class MessageFormatterTest {

	@Test
	public void formatsWithArguments() {
		// With noConvert, the first argument is used as the pattern itself.
		assertEquals("a and b", new MessageFormatter(MessageResource.noConvert).format("{0} and {1}", "a", "b"));
		final Map patterns = new HashMap();
		patterns.put("err.size", "{0} is more than {1}");
		// The resource maps the key err.size to its pattern before the arguments are filled in.
		MessageFormatter formatter = new MessageFormatter(new MessageResource() {
			public String convert(String key) {
				return (String) patterns.get(key);
			}
		});
		assertEquals("12 is more than 10", formatter.format("err.size", Integer.valueOf(12), Integer.valueOf(10)));
	}
}

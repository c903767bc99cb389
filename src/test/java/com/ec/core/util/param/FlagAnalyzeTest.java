/*
 * Checks that placeholders such as ${name} are replaced only for the listed flag characters, using
 * values supplied by a FlagParms callback.
 */
package com.ec.core.util.param;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FlagAnalyzeTest {

	/**
	 * Returns 42 for n; otherwise returns the flag type followed by the upper-cased name, so $ and
	 * # results can be told apart.
	 */
	private final FlagParms parms = new FlagParms() {
		public Object getParams(String type, String name) {
			return "n".equals(name) ? (Object) Integer.valueOf(42) : type + name.toUpperCase();
		}
	};

	@Test
	public void replacesListedFlags() {
		FlagAnalyze analyze = new FlagAnalyze();
		assertEquals("a $NAME b #NAME c", analyze.parseFlagString("a ${name} b #{name} c", "$#", parms));
		// % is not among the listed flags, so its placeholder is left as is.
		assertEquals("a %{name} b", analyze.parseFlagString("a %{name} b", "$#", parms));
		// A placeholder without its closing brace is left untouched.
		assertEquals("a ${name", analyze.parseFlagString("a ${name", "$", parms));
		// When the whole text is one placeholder, the raw value comes back instead of text.
		assertEquals(Integer.valueOf(42), analyze.parseFlagString("${n}", "$", parms));
	}
}

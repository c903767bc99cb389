/*
 * Binds values into the default JNDI context and checks lookup by plain name and inside a named
 * subcontext. It also checks that an unbound name raises NamingException.
 */
package com.ec.core.util;

import static org.junit.Assert.assertEquals;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.junit.Test;

public class JNDIHelperTest {

	@Test
	public void looksUpInDefaultAndSubContext() throws Exception {
		// Binding only works when the test environment supplies an initial context factory that
		// the helper reaches as well.
		Context context = new InitialContext();
		context.bind("greeting", "hello");
		context.createSubcontext("app").bind("size", Integer.valueOf(3));
		assertEquals("hello", JNDIHelper.findObject("greeting"));
		// The second argument names the subcontext to search in.
		assertEquals(Integer.valueOf(3), JNDIHelper.findObject("size", "app"));
	}

	@Test(expected = NamingException.class)
	public void unboundName() throws Exception {
		JNDIHelper.findObject("no.such.name");
	}
}

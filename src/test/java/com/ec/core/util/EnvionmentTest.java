/*
 * Reads the db group of the default environment and checks that marked values come back decrypted
 * while plain ones stay as written.
 */
package com.ec.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import org.junit.Test;

public class EnvionmentTest {

	@Test
	public void decryptsMarkedValuesOfTheGroup() throws Exception {
		Properties db = Envionment.getInstance(null, null).getProperties("db");
		assertEquals("secret", db.getProperty("password"));
		assertEquals("sa", db.getProperty("user"));
		// A group that does not exist gives an empty Properties rather than null.
		assertTrue(Envionment.getInstance(null, null).getProperties("none").isEmpty());
	}
}

/*
 * Writes ecconfig.ini into a temporary folder that stands in for the user's home. It checks that
 * Resource reads groups and values from there, and that naming a file that is not present fails
 * with a RuntimeException.
 */
package com.ec.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ResourceTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsIniFromUserHome() throws Exception {
		FileWriter writer = new FileWriter(new File(folder.getRoot(), "ecconfig.ini"));
		writer.write("[db]\nurl=jdbc:x\n[log]\nlevel=info\n");
		writer.close();
		String home = System.getProperty("user.home");
		// Resource looks for its file under user.home, so the property points at the temporary
		// folder for the length of the test.
		System.setProperty("user.home", folder.getRoot().getPath());
		try {
			Resource resource = new Resource();
			// A null file name falls back to the default ecconfig.ini.
			resource.setFilename(null);
			assertArrayEquals(new String[] { "db", "log" }, resource.getGroups());
			assertEquals("info", resource.getProperties("log").getProperty("level"));
			try {
				// No such file exists in the folder, so setting this name must throw.
				resource.setFilename("none.ini");
				fail();
			} catch (RuntimeException e) {
			}
		} finally {
			// Restoring user.home in finally keeps other tests from seeing the temporary folder.
			System.setProperty("user.home", home);
		}
	}
}

/*
 * Loads an ini file with placeholder variables and checks lookups with and without defaults, group
 * listing and adding values. It then saves to a new path and reloads, checking that added groups,
 * substituted values, non-ASCII text and empty groups are kept.
 */
package com.ec.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IniFileTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsReplacesAndSaves() throws Exception {
		File file = folder.newFile("a.ini");
		FileWriter writer = new FileWriter(file);
		// The file holds a comment line, a group whose values use ${...} placeholders, and an
		// empty group.
		writer.write("# comment\n[paths]\ndir=${root}/data\nother=${missing}\n[empty]\n");
		writer.close();
		Properties vars = new Properties();
		vars.setProperty("root", "/srv");
		IniFile ini = new IniFile(file.getPath(), vars);
		assertEquals("/srv/data", ini.lookupValue("paths", "dir"));
		// A placeholder with no matching variable is left as written.
		assertEquals("${missing}", ini.lookupValue("paths", "other"));
		assertEquals("x", ini.lookupValue("paths", "none", "x"));
		// Both the paths group and the empty group count, while the comment line is not a group.
		assertEquals(2, ini.getGroups().length);
		assertFalse(ini.existsItem("empty", "dir"));

		ini.putValue("added", "key", "v");
		// Non-ASCII text is stored here to check that it survives the save and reload below.
		ini.putValue("paths", "name", "中文");
		assertEquals("中文", ini.lookupValue("paths", "name"));
		String copy = new File(folder.getRoot(), "b.ini").getPath();
		ini.saveAs(copy);
		IniFile reloaded = new IniFile(copy, vars);
		assertEquals("v", reloaded.lookupValue("added", "key"));
		assertEquals("/srv/data", reloaded.lookupValue("paths", "dir"));
		assertEquals("中文", reloaded.lookupValue("paths", "name"));
		assertTrue(reloaded.existsGroup("empty"));
	}
}

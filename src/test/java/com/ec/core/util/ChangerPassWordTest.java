/*
 * Runs the password-change command line against a temporary ini file and answers its prompts from
 * a scripted stdin. It then checks that the stored value matches the new password and no longer
 * the old one.
 */
package com.ec.core.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ChangerPassWordTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void changesPasswordAfterTheRightOldOne() throws Exception {
		File file = folder.newFile("ecenv.ini");
		FileWriter writer = new FileWriter(file);
		// Stores the old password in encrypted form under the db group, as the command expects to
		// find it.
		writer.write("[db]\npassword=" + new DESPlus().encrypt("old", "~") + "\n");
		writer.close();
		InputStream in = System.in;
		// Answers in order with a wrong current password, the right one, then the new one twice.
		// The new password only takes effect if the wrong first answer does not end the command.
		System.setIn(new ByteArrayInputStream("wrong\nold\nnew\nnew\n".getBytes("GBK")));
		try {
			ChangerPassWord.main(new String[] { file.getPath(), "password" });
		} finally {
			// Restores the real stdin even if main throws, so later tests do not read from the
			// script.
			System.setIn(in);
		}
		PropertyChangeUtil pcu = new PropertyChangeUtil(file);
		assertTrue(pcu.authorized("password", "new"));
		assertFalse(pcu.authorized("password", "old"));
	}
}

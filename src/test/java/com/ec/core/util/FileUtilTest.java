/*
 * Tests file helpers on a temporary tree. It covers finding files older than a cutoff, either by
 * the date in their name or by modification time, and listing direct and nested files with an
 * optional filter. It also covers reading content and streams, and deleting a directory with and
 * without recursion. The last two tests expect IllegalArgumentException for a missing path or a
 * missing file.
 */
package com.ec.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileFilter;
import java.io.FileWriter;
import java.io.InputStream;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File write(File file, String text) throws Exception {
		FileWriter writer = new FileWriter(file);
		writer.write(text);
		writer.close();
		return file;
	}

	@Test
	public void findsReadsListsAndDeletes() throws Exception {
		String home = folder.getRoot().getPath();
		File old = write(folder.newFile("20200101.log"), "a\nb\n");
		write(folder.newFile("20300101.log"), "");
		File sub = folder.newFolder("sub");
		File inner = write(new File(sub, "inner.txt"), "x");
		// The cutoff lies between the two dates written in the log file names, so only the earlier
		// name counts as before it.
		Date day = new Date(1767225600000L); // 2026-01-01
		assertArrayEquals(new File[] { old }, FileUtil.getBeforeDateFiles(home, day, "yyyyMMdd"));
		// Backdating the old file puts its modification time before the cutoff for the time-based
		// overload.
		old.setLastModified(1000L);
		assertArrayEquals(new File[] { old }, FileUtil.getBeforeDateFiles(home, day));

		// Only the two files directly under the root are counted; the sub folder is not.
		assertEquals(2, FileUtil.getFileList(home).size());
		// Recursion reaches inner.txt, giving three, and a null filter leaves nothing out.
		assertEquals(3, FileUtil.getAllFileList(folder.getRoot(), null).size());
		// Directories pass this filter alongside .txt files, yet the count is 1, so directories
		// themselves are not counted.
		assertEquals(1, FileUtil.getAllFileList(folder.getRoot(), new FileFilter() {
			public boolean accept(File f) {
				return f.isDirectory() || f.getName().endsWith(".txt");
			}
		}).size());

		String sep = System.getProperty("line.separator");
		// Lines come back joined with the platform line separator, not the file's own newline.
		assertEquals("a" + sep + "b" + sep, FileUtil.getFileContents(old.getPath(), "UTF-8"));
		InputStream in = FileUtil.getInputStream(inner.getPath());
		assertEquals('x', in.read());
		in.close();
		// This path is not a file on disk but is still found, through the classpath.
		assertTrue(FileUtil.getInputStream("com/ec/core/util/ecenv.ini").read() > 0);
		// An unknown path still gives a stream, an empty one, instead of null or an exception.
		assertEquals(-1, FileUtil.getInputStream("no/such/file").read());

		// Without the recursive flag, the directory and its contents are left in place.
		FileUtil.batchDeleteFile(new File[] { sub }, false);
		assertTrue(inner.exists());
		FileUtil.batchDeleteFile(new File[] { sub }, true);
		assertFalse(sub.exists());
	}

	@Test(expected = IllegalArgumentException.class)
	public void missingPath() {
		FileUtil.checkPath(new File(folder.getRoot(), "none").getPath());
	}

	@Test(expected = IllegalArgumentException.class)
	public void missingFile() {
		FileUtil.checkFile(new File(folder.getRoot(), "none.txt").getPath());
	}
}

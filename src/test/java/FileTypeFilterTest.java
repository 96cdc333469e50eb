/*
 * Checks that the filter accepts a directory and both listed extensions, rejects another extension
 * and a name that equals an extension without a dot, and returns its description.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class FileTypeFilterTest {
    @Test public void showsFoldersAndTextFilesOnly() {
	FileTypeFilter ff = new FileTypeFilter(new String[] {"txt", "utf8"}, "text File(.txt)");
	assertTrue(ff.accept(new File(System.getProperty("java.io.tmpdir"))));
	assertTrue(ff.accept(new File("memo.txt")));
	assertTrue(ff.accept(new File("memo.utf8")));
	assertFalse(ff.accept(new File("memo.java")));
	assertFalse(ff.accept(new File("txt")));
	assertEquals("text File(.txt)", ff.getDescription());
    }
}

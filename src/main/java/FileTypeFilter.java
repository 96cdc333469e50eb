/*
 * Swing file chooser filter that shows every directory and each file whose name ends with a dot
 * plus one of the given extensions.
 */
import java.io.File;

import javax.swing.filechooser.FileFilter;

/** ファイルチューザ用フィルター. フォルダと指定された拡張子のファイルを表示する */
class FileTypeFilter extends FileFilter {
    String[]	exts;
    String	description;

    FileTypeFilter(String[] exts, String description) {
	this.exts = exts;
	this.description = description;
    }
    public boolean accept(File f) {
	if (f.isDirectory()) {
	    return true;
	}
	for (int i = 0; i < exts.length; i++) {
	    // The dot is prepended, so a bare name such as "txt" is rejected.
	    if (f.getName().endsWith("." + exts[i])) {
		return true;
	    }
	}
	return false;
    }
    public String getDescription() {
	return description;
    }
}

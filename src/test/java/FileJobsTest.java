/*
 * Exercises the file menu, startup and shutdown against real files in a temporary folder and a
 * setting.ini in the working directory. Each test clicks a menu item, answers the file chooser or
 * message pane it opens, then awaits the click and checks file contents, title, text area or
 * stored settings. Because those dialogs are modal, a click's future is held while the dialog is
 * answered and awaited only afterwards; when a chosen file is missing, a message appears and the
 * same click asks again.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** ファイルメニューと起動・終了のテスト */
public class FileJobsTest extends SwingTest {
    /**
     * Decodes the whole file with the given charset, matching the charset the menu item under test
     * is expected to use.
     */
    static String read(File f, Charset cs) throws Exception {
	return new String(Files.readAllBytes(f.toPath()), cs);
    }
    /**
     * Loads setting.ini from the working directory, the same file SwingTest.open deletes before
     * each test.
     */
    static Properties settings() throws Exception {
	Properties p = new Properties();
	try (FileInputStream in = new FileInputStream("setting.ini")) {
	    p.load(in);
	}
	return p;
    }
    /** 表示中のメッセージを確かめて閉じる */
    static void dismiss(String text) throws Exception {
	JOptionPane message = find(JOptionPane.class);
	// The pane's message is expected to be an Object[] whose first element is the text; any other
	// shape fails the cast.
	assertEquals(text, ((Object[]) message.getMessage())[0]);
	// Setting the value closes the pane as if OK were pressed, letting the blocked menu action
	// continue.
	SwingUtilities.invokeAndWait(() -> message.setValue(JOptionPane.OK_OPTION));
    }
    @Test public void startRestoresSettings() throws Exception {
	// setting.iniが無いときの既定値
	assertEquals(8, cm.textArea.getTabSize());
	assertTrue(cm.textArea.getLineWrap());
	// The fixture window is disposed first so find returns the relaunched window rather than the
	// old one.
	close();
	// Written before main so startup reads it; textwrap=0 is expected to turn wrapping off.
	Files.write(new File("setting.ini").toPath(),
		    "locx=30\nlocy=40\nwidth=500\nheight=300\ntab=4\ntextwrap=0\n".getBytes());
	CoffeeMaker.main(new String[0]);
	CoffeeMaker app = find(CoffeeMaker.class);
	assertEquals(30, app.getX());
	assertEquals(40, app.getY());
	assertEquals(500, app.getWidth());
	assertEquals(300, app.getHeight());
	assertEquals(4, app.textArea.getTabSize());
	assertEquals(false, app.textArea.getLineWrap());
    }
    @Test public void newClearsTextTitleAndFileName() throws Exception {
	cm.textArea.setText("memo");
	// Saving as a.txt gives the window a known file that 新規作成 must forget.
	clickAndChoose("別名で保存", dir.newFile("a.txt"));
	done(click("新規作成"));
	assertEquals("", cm.textArea.getText());
	assertEquals("CoffeeMaker", cm.getTitle());
	// If the file were still known, saving would skip the chooser and choose would time out; null
	// cancels the chooser that appears.
	clickAndChoose("ファイルを保存", null);
    }
    @Test public void openAsksAgainForMissingFileThenLoads() throws Exception {
	File a = dir.newFile("a.txt");
	Files.write(a.toPath(), "one\ntwo\nthree".getBytes(Charset.defaultCharset()));
	// Set before opening so the loaded text is expected to show tab size 4.
	cm.tabsize = 4;
	CompletableFuture<Void> f = click("ファイルを開く");
	// A missing file brings a message and then a second chooser, both answered while the click's
	// future waits.
	assertEquals(JFileChooser.OPEN_DIALOG, choose(new File(dir.getRoot(), "none.txt")).getDialogType());
	dismiss("指定されたファイルは存在しません");
	choose(a);
	done(f);
	assertEquals("one\ntwo\nthree", cm.textArea.getText());
	assertEquals("CoffeeMaker-a.txt", cm.getTitle());
	assertEquals(4, cm.textArea.getTabSize());
    }
    @Test public void saveAsksOnceThenCtrlSWritesToKnownFile() throws Exception {
	File a = new File(dir.getRoot(), "a.txt");
	cm.textArea.setText("first");
	// No file is known yet, so the first save asks with a save dialog.
	assertEquals(JFileChooser.SAVE_DIALOG, clickAndChoose("ファイルを保存", a).getDialogType());
	assertEquals("first", read(a, Charset.defaultCharset()));
	// 別のフォルダを見て取り消しても, 上書き保存の行き先は変わらない
	File other = dir.newFolder("other");
	CompletableFuture<Void> f = click("ファイルを開く");
	JFileChooser jc = find(JFileChooser.class);
	// Browsing another folder and cancelling must not change where Ctrl+S writes.
	SwingUtilities.invokeAndWait(() -> { jc.setCurrentDirectory(other); jc.cancelSelection(); });
	done(f);
	cm.textArea.setText("second");
	done(key(cm.textArea, KeyEvent.KEY_PRESSED, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_S));
	assertEquals("second", read(a, Charset.defaultCharset()));
	// Ctrl+S wrote to a.txt, so the browsed folder stays empty.
	assertEquals(0, other.list().length);
    }
    @Test public void saveAsWritesChosenFile() throws Exception {
	File b = new File(dir.getRoot(), "b.txt");
	cm.textArea.setText("one\ntwo");
	clickAndChoose("別名で保存", b);
	assertEquals("one\ntwo", read(b, Charset.defaultCharset()));
	assertEquals("CoffeeMaker-b.txt", cm.getTitle());
    }
    @Test public void openUtf8ReadsUtf8() throws Exception {
	File u = dir.newFile("u.utf8");
	Files.write(u.toPath(), "日本語\nテキスト".getBytes(StandardCharsets.UTF_8));
	CompletableFuture<Void> f = click("UTF-8テキストを開く");
	choose(new File(dir.getRoot(), "none.utf8"));
	dismiss("指定されたファイルは存在しません");
	choose(u);
	done(f);
	assertEquals("日本語\nテキスト", cm.textArea.getText());
    }
    @Test public void saveUtf8WritesUtf8() throws Exception {
	File u = new File(dir.getRoot(), "u.txt");
	cm.textArea.setText("珈琲\nメーカー");
	// 書けない場所なら知らせて聞き直す
	CompletableFuture<Void> f = click("UTF-8テキストを保存");
	// The parent folder "none" does not exist, so the write is expected to fail with a message and
	// a fresh chooser.
	choose(new File(dir.getRoot(), "none/u.txt"));
	dismiss("指定されたファイルは存在しません");
	choose(u);
	done(f);
	assertEquals("珈琲\nメーカー", read(u, StandardCharsets.UTF_8));
    }
    @Test public void goodByeOffersSaveForTextAndStoresSettings() throws Exception {
	File c = new File(dir.getRoot(), "c.txt");
	cm.textArea.setText("bye");
	// Non-empty text makes goodBye offer a save chooser before storing settings.
	CompletableFuture<Void> f = onEdt(cm::goodBye);
	choose(c);
	done(f);
	assertEquals("bye", read(c, Charset.defaultCharset()));
	cm.textArea.setText("");
	// 空なら保存ダイアログは出ない
	done(onEdt(cm::goodBye));
	Properties p = settings();
	// Exactly six keys are stored: location from the window, 400x300 from the fixture size, the
	// default tab of 8, and wrapping, on by default, as "100".
	assertEquals(6, p.size());
	assertEquals(String.valueOf(cm.getX()), p.getProperty("locx"));
	assertEquals(String.valueOf(cm.getY()), p.getProperty("locy"));
	assertEquals("400", p.getProperty("width"));
	assertEquals("300", p.getProperty("height"));
	assertEquals("8", p.getProperty("tab"));
	assertEquals("100", p.getProperty("textwrap"));
    }
}

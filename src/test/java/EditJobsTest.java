/*
 * Drives the visible CoffeeMaker window through the edit menu, keyboard shortcuts, the search
 * window and the status field, checking text, selection, clipboard and status text. Each action
 * runs on the event thread through SwingTest helpers and is awaited with done before asserting, so
 * the assertions see finished state.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.CompletableFuture;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** 編集メニュー, キー操作, 検索, ステイタス表示のテスト */
public class EditJobsTest extends SwingTest {
    /**
     * Reads the system clipboard as a string; getData throws if the clipboard holds no text.
     */
    static String clipboard() throws Exception {
	return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
    }
    @Test public void copyCutPasteAndCtrlVPasteOnce() throws Exception {
	cm.textArea.setText("hello world");
	cm.textArea.select(0, 5);
	done(click("コピー"));
	assertEquals("hello", clipboard());
	// Cutting "world" (6 to 11) leaves the space before it, giving "hello ".
	cm.textArea.select(6, 11);
	done(click("切り取り"));
	assertEquals("hello ", cm.textArea.getText());
	assertEquals("world", clipboard());
	// With the caret at 0, pasting "world" in front of "hello " gives "worldhello ".
	cm.textArea.setCaretPosition(0);
	done(click("貼り付け"));
	assertEquals("worldhello ", cm.textArea.getText());
	// The clipboard is replaced with "abc" so a doubled paste would show up as "abcabc".
	Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("abc"), null);
	cm.textArea.setText("");
	done(key(cm.textArea, KeyEvent.KEY_PRESSED, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_V));
	assertEquals("abc", cm.textArea.getText());
    }
    @Test public void ctrlOOpensChooserAndCtrlFOpensSearch() throws Exception {
	// The future is held, not awaited, because the open dialog blocks the event-thread task until
	// choose(null) cancels it.
	CompletableFuture<Void> f = key(cm.textArea, KeyEvent.KEY_PRESSED, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_O);
	assertEquals(JFileChooser.OPEN_DIALOG, choose(null).getDialogType());
	done(f);
	done(key(cm.textArea, KeyEvent.KEY_PRESSED, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_F));
	find(JSearchWindow.class);
    }
    @Test public void statusFollowsKeyAndMouseRelease() throws Exception {
	cm.textArea.setText("ab\ncd\nef");
	// In "ab\ncd\nef", index 4 is 'd' on the second line, and the text has 8 characters, hence
	// "4/8文字 2行".
	cm.textArea.setCaretPosition(4);
	done(key(cm.textArea, KeyEvent.KEY_RELEASED, 0, KeyEvent.VK_RIGHT));
	assertEquals("文字数 4/8文字 2行", cm.textField.getText());
	// Index 7 is 'f' on the third line; the released mouse event must refresh the status from that
	// caret.
	cm.textArea.setCaretPosition(7);
	done(onEdt(() -> cm.textArea.dispatchEvent
		   (new MouseEvent(cm.textArea, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(),
				   InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1))));
	assertEquals("文字数 7/8文字 3行", cm.textField.getText());
    }
    /** 検索窓にキーを送り, 結果欄を返す */
    static String press(JSearchWindow sw, String label, int code) throws Exception {
	// The search string is set on the event thread before the key is sent, so the handler reads
	// it.
	SwingUtilities.invokeAndWait(() -> sw.textField.setText(label));
	done(key(sw.textField, KeyEvent.KEY_PRESSED, 0, code));
	return sw.viewField.getText();
    }
    @Test public void searchFromTopThenFromCaret() throws Exception {
	cm.textArea.setText("hello world\nsecond linehello worldhello world");
	done(click("検索"));
	JSearchWindow sw = find(JSearchWindow.class);
	// Enter searches from the top, so the first "world" at index 6 is found and selected.
	assertEquals("見つかりました 6文字目です", press(sw, "world", KeyEvent.VK_ENTER));
	assertEquals("world", cm.textArea.getSelectedText());
	assertEquals(6, cm.textArea.getSelectionStart());
	// Up searches from the caret, which sits at 11 after the first match; the next "world" begins
	// at 29.
	assertEquals("見つかりました 29文字目です", press(sw, "world", KeyEvent.VK_UP));
	assertEquals(29, cm.textArea.getSelectionStart());
	assertEquals("指定された文字列は発見できません…", press(sw, "coffee", KeyEvent.VK_ENTER));
    }
}

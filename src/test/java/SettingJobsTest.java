/*
 * Tests the tab size and text wrap dialogs by reading which radio button each confirm pane
 * preselects, picking another and closing with OK or Cancel, then checking the text area; also
 * checks the contents of the version pane.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.concurrent.CompletableFuture;

import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** 設定メニューとバージョン情報のテスト */
public class SettingJobsTest extends SwingTest {
    /** 開いた確認ダイアログで index 番目のボタンを選び, option で閉じる. 前の選択を返す */
    static int answer(CompletableFuture<Void> f, int index, int option) throws Exception {
	// The pane's message must be the radio buttons themselves; the preselected index is recorded
	// before changing it so callers can check the dialog mirrors the current setting, and -1 means
	// none was selected.
	JOptionPane pane = find(JOptionPane.class);
	Object[] rb = (Object[]) pane.getMessage();
	int selected = -1;
	for (int i = 0; i < rb.length; i++) {
	    // If several buttons were selected, the last one wins.
	    selected = ((JRadioButton) rb[i]).isSelected() ? i : selected;
	}
	SwingUtilities.invokeAndWait(() -> {
		((JRadioButton) rb[index]).setSelected(true);
		pane.setValue(option);
	    });
	done(f);
	return selected;
    }
    @Test public void tabSizeOkAppliesCancelKeeps() throws Exception {
	cm.textArea.setText("a\tb");
	// Tab size 8 preselects index 3; choosing index 0 with OK gives tab size 2 and leaves the text
	// untouched.
	assertEquals(3, answer(click("タブ設定"), 0, JOptionPane.OK_OPTION));
	assertEquals(2, cm.textArea.getTabSize());
	assertEquals("a\tb", cm.textArea.getText());
	// The next dialog preselects index 0 for size 2, and Cancel discards the choice of index 2.
	assertEquals(0, answer(click("タブ設定"), 2, JOptionPane.CANCEL_OPTION));
	assertEquals(2, cm.textArea.getTabSize());
    }
    @Test public void wrapOkAppliesCancelKeeps() throws Exception {
	// Index 1 with OK turns wrapping off, Cancel on index 0 keeps it off, and OK on index 0 turns
	// it back on.
	answer(click("テキストの折り返し"), 1, JOptionPane.OK_OPTION);
	assertEquals(false, cm.textArea.getLineWrap());
	answer(click("テキストの折り返し"), 0, JOptionPane.CANCEL_OPTION);
	assertEquals(false, cm.textArea.getLineWrap());
	answer(click("テキストの折り返し"), 0, JOptionPane.OK_OPTION);
	assertTrue(cm.textArea.getLineWrap());
    }
    @Test public void versionShowsVersionSiteAndMail() throws Exception {
	CompletableFuture<Void> f = click("バージョン情報");
	JOptionPane pane = find(JOptionPane.class);
	String message = Arrays.toString((Object[]) pane.getMessage());
	assertTrue(message.contains("ver. 0.2.0"));
	assertTrue(message.contains("http://"));
	assertTrue(message.contains("e-mail: "));
	SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
	done(f);
    }
}

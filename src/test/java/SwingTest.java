/*
 * Shared fixture: before each test it deletes setting.ini and opens a fresh 400x300 CoffeeMaker
 * window, and after each test it disposes every window. Helpers run actions on the event thread as
 * futures, because menu actions that show modal dialogs do not return until closed; the test
 * thread polls for the dialog with find, answers it with choose or setValue, and only then waits
 * with done.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JFileChooser;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** 本物のウインドウでCoffeeMakerを動かすテストの共通部分 */
abstract class SwingTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    CoffeeMaker cm;

    @Before public void open() throws Exception {
	new File("setting.ini").delete();
	SwingUtilities.invokeAndWait(() -> {
		cm = new CoffeeMaker(CoffeeMaker.title, 0);
		cm.setSize(400, 300);
		cm.setVisible(true);
	    });
    }
    @After public void close() throws Exception {
	SwingUtilities.invokeAndWait(() -> {
		for (Window w : Window.getWindows()) {
		    w.dispose();
		}
	    });
    }
    /** EDTで実行する. モーダルダイアログが閉じるまで完了しない */
    static CompletableFuture<Void> onEdt(Runnable r) {
	// invokeLater is the executor, so the future completes only when the runnable returns on the
	// event thread.
	return CompletableFuture.runAsync(r, SwingUtilities::invokeLater);
    }
    static void done(CompletableFuture<Void> f) throws Exception {
	// The 10-second limit turns a dialog left unanswered into a timeout failure instead of a hang.
	f.get(10, TimeUnit.SECONDS);
    }
    /** 文字列で始まるメニュー項目を押す */
    CompletableFuture<Void> click(String text) {
	JMenuBar bar = cm.getJMenuBar();
	for (int m = 0; m < bar.getMenuCount(); m++) {
	    for (Component c : bar.getMenu(m).getMenuComponents()) {
		// Menus are scanned in order and the first item whose text starts with the prefix wins; no
		// match throws an AssertionError naming the text.
		if (c instanceof JMenuItem && ((JMenuItem) c).getText().startsWith(text)) {
		    return onEdt(((JMenuItem) c)::doClick);
		}
	    }
	}
	throw new AssertionError(text);
    }
    /** 部品にキーを送る */
    static CompletableFuture<Void> key(Component c, int id, int modifiers, int code) {
	// dispatchEvent delivers straight to the component regardless of focus; only the key code
	// matters, so no character is given.
	return onEdt(() -> c.dispatchEvent
		     (new KeyEvent(c, id, System.currentTimeMillis(), modifiers, code,
				   KeyEvent.CHAR_UNDEFINED)));
    }
    /** 表示中のウインドウにある部品を待って返す */
    static <T extends Component> T find(Class<T> type) throws InterruptedException {
	// Polls showing windows up to 100 times at 100 ms, roughly 10 seconds, before failing.
	for (int i = 0; i < 100; i++) {
	    for (Window w : Window.getWindows()) {
		T t = w.isShowing() ? search(w, type) : null;
		if (t != null) {
		    return t;
		}
	    }
	    Thread.sleep(100);
	}
	throw new AssertionError("no " + type.getSimpleName());
    }
    /**
     * Depth-first search that returns the component itself when it matches, otherwise the first
     * match among its children.
     */
    static <T extends Component> T search(Component c, Class<T> type) {
	if (type.isInstance(c)) {
	    return type.cast(c);
	}
	if (c instanceof Container) {
	    for (Component k : ((Container) c).getComponents()) {
		T t = search(k, type);
		if (t != null) {
		    return t;
		}
	    }
	}
	return null;
    }
    /** 開いているファイルチューザでファイルを選ぶ. nullなら取り消す */
    static JFileChooser choose(File f) throws Exception {
	JFileChooser jc = find(JFileChooser.class);
	// Runs on the event thread; approving with a selected file or cancelling closes the modal
	// chooser and unblocks the action that opened it.
	SwingUtilities.invokeAndWait(() -> {
		if (f == null) {
		    jc.cancelSelection();
		} else {
		    jc.setSelectedFile(f);
		    jc.approveSelection();
		}
	    });
	return jc;
    }
    /** メニュー項目を押し, 開いたファイルチューザで f を選ぶ */
    JFileChooser clickAndChoose(String text, File f) throws Exception {
	// The click is not awaited until choose has answered the chooser it opens.
	CompletableFuture<Void> c = click(text);
	JFileChooser jc = choose(f);
	done(c);
	return jc;
    }
}

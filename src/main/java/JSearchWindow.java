/*
 * Opens a small window with an editable field for the search text and a read-only field for the
 * result. Enter searches the given text area from the start, the up arrow searches forward from
 * the caret, and a match is selected in the area.
 */
import java.awt.BorderLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;
import javax.swing.JTextArea;

/** テキストエリア内の文字列を検索するウインドウ */
class JSearchWindow extends SwingBaseInWindow {
    BJTField    textField = new BJTField(12, true);
    BJTField    viewField;
    String str;

    JSearchWindow(String title, int type, JFrame frame, JTextArea textArea) {
	super(title, type);
	pane.add(textField, BorderLayout.CENTER);
	viewField = new BJTField(10, false);
	pane.add(viewField, BorderLayout.SOUTH);
	textField.addKeyListener(new KeySearch(this, textArea));

	setLocation( 0, 0 );
	setSize(200, 100);
	setVisible(true);
    }
    /**KEY LISTENER CLASS Enterで先頭から、上キーでカーソル位置から検索する*/
    class KeySearch  implements KeyListener {
	JFrame			frame;
	JTextArea textArea;
	KeySearch(JFrame frame, JTextArea ta)
	    {
		this.frame = frame;
		this.textArea = ta;
	    }
	public void keyPressed(KeyEvent e)
	    {
		switch (e.getKeyCode()) {
		case KeyEvent.VK_UP :
		    //上キーのときはカーソルの位置から前向きに検索
		    search( textArea, textArea.getCaretPosition() );
		    break;
		case KeyEvent.VK_ENTER :
		    //リターンのときは先頭から検索
		    search( textArea, 0 );
		    break;
		}
	    }
	public void keyTyped(KeyEvent e) { }
	public void keyReleased(KeyEvent e) { }
    }
    /**検索メソッド*/
    void search( JTextArea ta ,  int st ) {
	String label;
	String s = ta.getText();//検索する文字列
	label = textField.getText();//検索文字列取得
	int k;
	int strlen = label.length();
	// indexOf finds the first match at or after st. Searching "bc" in "abcabc" with Enter gives 1
	// and selects 1 to 3; the up arrow then starts at 3 and finds 4. An empty search string
	// matches at st and selects nothing.
	k = s.indexOf( label, st );
	if (k != -1) {
	    viewField.setText("見つかりました "+ k + "文字目です");
	    ta.select(k , k+strlen);
	} else {
	    viewField.setText("指定された文字列は発見できません…");
	}
	s = null; label = null;
    }
}

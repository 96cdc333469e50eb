/*
 * Builds a text editor window with a scrollable text area in the centre and a read-only status
 * field below it. Its menu items are inner ActionListener classes, and each one holds the frame
 * and the text area. All file work goes to one shared JTextAreaIO, so the remembered file and
 * directory carry over between every open and save action. Tab size and line wrap live in the
 * fields tabsize and wrap: the constructor reads them from Profiles, the settings dialogs change
 * them, and getWindowLocation writes them back when goodBye runs before exit. Key and mouse
 * listeners rewrite the status field after each key or mouse release.
 */
import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class CoffeeMaker extends SwingBaseWindow2 {

    String        filename = ""; //セーブ,ロードファイル名
    File            filedir = new File(".");

    public static final String title = "CoffeeMaker";

    /**
     * One shared instance, so the menu actions and the Ctrl+S and Ctrl+O keys all see the same
     * remembered file and directory.
     */
    JTextAreaIO textAreaIO = new JTextAreaIO();

    BJTField		textField;
    JTextArea		textArea = new JTextArea();
    /**
     * The tab dialog offers only 2, 4, 6 or 8, but the value loaded from Profiles is applied as it
     * is.
     */
    int				tabsize;
    /**
     * 1 means wrapping on and 0 means off; at startup any nonzero value also turns wrapping on.
     */
    int					wrap;

    public static void main(String[] args) {

	// The constructor builds the menus and applies the stored tab and wrap settings; the stored
	// position and size are then set before the window is shown.
	SwingBaseWindow2 newapp = new CoffeeMaker(title , 0);
	Profiles pr = new Profiles();
	newapp.setLocation(pr.locateLoadlocx(), pr.locateLoadlocy());
	newapp.setSize(pr.locateLoadwidth(), pr.locateLoadheight());//ウインドウサイズ初期値設定
	newapp.setVisible(true);
    }
    /** 新規ファイル編集 class */
    class New implements ActionListener {
	JFrame			frame;
	JTextArea		textArea;
	New (JFrame frame, JTextArea ta)
	    {
		this.frame = frame;
		this.textArea = ta;
	    }

	public void actionPerformed(ActionEvent e)
	    {
		textAreaIO.newDialog(frame, textArea, title);
	    }
    }
    /** 保存 class */
    class Save implements ActionListener {
	JFrame			frame;
	JTextArea		textArea;
	Save (JFrame frame, JTextArea ta)
	    {
		this.frame = frame;
		this.textArea = ta;
	    }

	public void actionPerformed(ActionEvent e)
	    {
		textAreaIO.saveDialog(frame, textArea, title);
	    }
    }
    /** 別名保存 class */
    class OtherNameSave implements ActionListener {
	JFrame			frame;
	JTextArea		textArea;
	OtherNameSave (JFrame frame, JTextArea ta)
	    {
		this.frame = frame;
		this.textArea = ta;
	    }

	public void actionPerformed(ActionEvent e)
	    {
		textAreaIO.saveOtherNameDialog(frame, textArea, title);
	    }
    }
    /** 読み込み class */
    class Load implements ActionListener {
	JFrame			frame;
	JTextArea		textArea;
	Load (JFrame frame, JTextArea ta)
	    {
		this.frame = frame;
		this.textArea = ta;
	    }

	public void actionPerformed(ActionEvent e)
	    {
		textAreaIO.loadDialog(frame, textArea, title);
		// Loading puts a new document into the area, and the tab size is kept on the document, so
		// it has to be set again after each load.
		textArea.setTabSize(tabsize);
	    }
    }
    /** UTF-8テキスト読み込み class */
    class LoadUTF implements ActionListener {
	JFrame			frame;
	JTextArea		textArea;
	LoadUTF(JFrame frame, JTextArea ta)
	    {
		this.frame = frame;
		this.textArea = ta;
	    }
	public void actionPerformed(ActionEvent e)
	    {
		textAreaIO.loadUnicodeDialog(frame, textArea, title);
		// Set again for the same reason as in Load, because the UTF-8 load also replaces the
		// document.
		textArea.setTabSize(tabsize);
	    }
    }
    /** UTF-8テキスト保存 class */
    class SaveUTF implements ActionListener {
	JFrame			frame;
	JTextArea		textArea;
	SaveUTF(JFrame frame, JTextArea ta)
	    {
		this.frame = frame;
		this.textArea = ta;
	    }

	public void actionPerformed(ActionEvent e)
	    {
		textAreaIO.saveUnicodeDialog(frame, textArea, title);
		textArea.setTabSize(tabsize);
	    }
    }
 /** 終了 : 終了時の処理はgoodByeで行う*/
    class Exit implements ActionListener {
	public void actionPerformed(ActionEvent e)
	    {
		// goodBye may open the save dialog and then stores the window settings, so it must finish
		// before System.exit ends the program.
		goodBye();
	    System.exit(0);
	    }
    }
    /** TAB 設定class */
    class TabDialog implements ActionListener {
	JFrame			frame;
	JTextArea		textArea;
	TabDialog(JFrame frame, JTextArea ta)
	    {
		this.frame = frame;
		this.textArea = ta;
	    }
	/**
	 * Holds the text from before the dialog; it is put back after the new tab size is applied.
	 */
	String tatxt;
	String msg = "タブサイズを設定できます。";
	ButtonGroup bg = new ButtonGroup();
	JRadioButton rb1 = new JRadioButton("タブサイズ：２");
	JRadioButton rb2 = new JRadioButton("タブサイズ：４");
	JRadioButton rb3 = new JRadioButton("タブサイズ：６");
	JRadioButton rb4 = new JRadioButton("タブサイズ：８");
	public void actionPerformed(ActionEvent e)
	    {
		tatxt = textArea.getText();
		// The group lets only one of the four sizes be selected at a time.
		bg.add(rb1);
		bg.add(rb2);
		bg.add(rb3);
		bg.add(rb4);
		// Preselects the button for the current size. Any other value, for example 3 loaded from
		// Profiles, shows 4 as selected, so pressing OK sets tabsize to 4.
		if(tabsize == 2 ) {
		    rb1.setSelected(true);
		} else if( tabsize == 4 ) {
		    rb2.setSelected(true);
		} else if( tabsize == 6 ) {
		    rb3.setSelected(true);
		} else if( tabsize == 8 ) {
		    rb4.setSelected(true);
		} else {
		    rb2.setSelected(true);
		}

		Object[] message = {rb1 ,rb2 ,rb3 ,rb4 };
		int ov = JOptionPane.showConfirmDialog(frame,
						       message,
						       msg,
						       JOptionPane.OK_CANCEL_OPTION );
		// Cancel, closing the dialog, or any answer other than OK leaves tabsize and the text
		// unchanged.
		if( ov == JOptionPane.OK_OPTION) {
		} else {
		    return;
		}

		if(rb1.isSelected()){
		    tabsize = 2;
		} else if(rb2.isSelected()){
		    tabsize = 4;
		} else if(rb3.isSelected()){
		    tabsize = 6;
		} else if(rb4.isSelected()){
		    tabsize = 8;
		}
		// Applies the new width and then puts the saved text back. Clearing tatxt afterwards means
		// the field keeps no copy of the text between dialogs.
		textArea.setTabSize(tabsize);
		textArea.setText(tatxt);
		tatxt = null;
	    }
    }
    /** TEXTWRAP 設定class */
    class TextWrap implements ActionListener {
	JFrame			frame;
	JTextArea		textArea;
	TextWrap(JFrame frame, JTextArea ta)
	    {
		this.frame = frame;
		this.textArea = ta;
	    }
	ButtonGroup bg = new ButtonGroup();
	JRadioButton rb1 = new JRadioButton("折り返し：ON");
	JRadioButton rb2 = new JRadioButton("折り返し：OFF");
	public void actionPerformed(ActionEvent e)
	    {
		String msg = "テキストの右端折り返し設定";

		bg.add(rb1);
		bg.add(rb2);
		// Only exactly 1 preselects ON here, while the constructor treats any nonzero value as on.
		// A stored 2 therefore wraps at startup, but the dialog opens showing OFF.
		if(wrap == 1 ){
		    rb1.setSelected(true);
		} else {
		    rb2.setSelected(true);
		}
		Object[] message = {rb1 ,rb2 };
		int ov = JOptionPane.showConfirmDialog(frame,
						       message,
						       msg,
						       JOptionPane.OK_CANCEL_OPTION );
		if( ov == JOptionPane.OK_OPTION) {
		} else {
		    return;
		}

		if(rb1.isSelected()){
		    wrap = 1;
		} else if(rb2.isSelected()){
		    wrap = 0;
		}
		if( wrap != 0) {
		    textArea.setLineWrap(true);
		} else {
		    textArea.setLineWrap(false);
		}
	    }
    }
    /** バージョン情報 class */
    class Version implements ActionListener {
	public void actionPerformed(ActionEvent e)
	    {
		Object[] message = {
		    "CoffeeMaker ver. 0.2.0 2001.4",
		    "http://coffeemaker.example/",
		    "e-mail: author@coffeemaker.example",
		};
		JOptionPane.showMessageDialog(pane, message);
	    }
    }
    /** copy */
    class Copy implements ActionListener {
	JFrame			frame;
	JTextArea		textArea;
	Copy (JFrame frame, JTextArea ta)
	    {
		this.frame = frame;
		this.textArea = ta;
	    }

	public void actionPerformed(ActionEvent e)
	    {
		textArea.copy();
	    }
    }
    /** cut */
    class Cut implements ActionListener {
	JFrame			frame;
	JTextArea		textArea;
	Cut (JFrame frame, JTextArea ta)
	    {
		this.frame = frame;
		this.textArea = ta;
	    }

	public void actionPerformed(ActionEvent e)
	    {
		textArea.cut();
	    }
    }
    /** paste */
    class Paste implements ActionListener {
	JFrame			frame;
	JTextArea		textArea;
	Paste (JFrame frame, JTextArea ta)
	    {
		this.frame = frame;
		this.textArea = ta;
	    }

	public void actionPerformed(ActionEvent e)
	    {
		textArea.paste();
	    }
    }
    /**新規ウインドウで文字検索*/
    class Search implements ActionListener {
	JFrame			frame;
	JTextArea		textArea;
	Search (String title, int type, JFrame frame, JTextArea ta)
	    {
		this.frame = frame;
		this.textArea = ta;
	    }
	public void actionPerformed(ActionEvent e)
	    {
		new JSearchWindow("検索", 1, frame, textArea);
	    }
    }
    /** KEY LISTENER */
    class Key  implements KeyListener {
	JFrame frame; JTextArea textArea;
	Key(JFrame frame, JTextArea ta)
	    {
		this.frame = frame;
		this.textArea = ta;
	    }
	public void keyPressed(KeyEvent e)
	    {
		// The switch matches only when Ctrl alone is held. Ctrl+Shift+S gives the mask
		// CTRL_MASK|SHIFT_MASK, which matches no case, so nothing happens here.
		int m = e.getModifiers(); //control modifier取得
		System.out.println("キーボードイベント" + e);
		int k = e.getKeyCode();
		switch (m) {
		// Each shortcut is an if block that ends in break, so at most one action runs. Any other
		// Ctrl key leaves the switch without doing anything.
		case InputEvent.CTRL_MASK :
		    //ctrl+s
		    if (k == KeyEvent.VK_S)
			{
			    textAreaIO.saveDialog(frame, textArea, title);
			    break;
			}
		    // ctrl+o
		    if (k == KeyEvent.VK_O)
			{
			    textAreaIO.loadDialog(frame, textArea, title);
			    // Same reason as in Load: the load replaced the document, which dropped the tab
			    // size.
			    textArea.setTabSize(tabsize);
			    break;
			}

		    // ctrl+c
		    if (k == KeyEvent.VK_C)
			{
			    textArea.copy();
			    break;
			}
		    // ctrl+v
		    if (k == KeyEvent.VK_V)
			{
			    textArea.paste();
			    // テキストエリア自身のctrl+vで二度貼り付けないようにする
			    e.consume();
			    break;
			}
		    //ctrl+f
		    if (k == KeyEvent.VK_F)
			{
			    // Every Ctrl+F opens a new search window; windows that are already open stay open.
			    new JSearchWindow("検索", 1, frame, textArea);
			    break;
			}
		}
	    }
	public void keyTyped(KeyEvent e) { }
	public void keyReleased(KeyEvent e)
	    {
		// Runs on key release, after the key has been handled. It writes "文字数 a/b文字 n行" using the
		// three values from TextAreaPos.
		TextAreaPos tap = new TextAreaPos(frame, textArea);

		textField.setText("文字数 " +
				  tap.getTextPos(frame, textArea) + "/" +
				  tap.getTextEndPos(frame, textArea) + "文字 " +
				  tap.getTextLine(frame, textArea) + "行");
	    }
    }
    /** マウスリスナー */
    class Mouse implements MouseListener {
	JFrame frame; JTextArea textArea;
	Mouse(JFrame frame, JTextArea ta)
	    {
		this.frame = frame;
		this.textArea = ta;
	    }
	public void mouseEntered(MouseEvent e) { }
	public void mouseExited(MouseEvent e) { }
	public void mouseClicked(MouseEvent e) {
	    System.out.println("mouse Click?");
	}
	public void mouseReleased(MouseEvent e)
	    {
		// The same status update for mouse releases, so clicks and drag selections refresh it as
		// well.
		TextAreaPos tap = new TextAreaPos(frame, textArea);

		textField.setText("文字数 " +
				  tap.getTextPos(frame, textArea) + "/" +
				  tap.getTextEndPos(frame, textArea) + "文字 " +
				  tap.getTextLine(frame, textArea) + "行");
	    }
	public void mousePressed(MouseEvent e) { }
    }
    /*****************ウインドウ座標処理部分***************************/
    public void getWindowLocation() {
	int x; int y; int width; int height;
	Point p = new Point();
	this.getLocation( p );
	x = p.x; y = p.y;
	width = this.getWidth();
	height = this.getHeight();
	System.out.println("保存座標を表示します");
	System.out.println("始点x座標="+x);//始点x
	System.out.println("始点y座標="+y);//始点y
	// The values printed as 終点 and saved here are the window's width and height, not a corner
	// coordinate.
	System.out.println("終点x座標="+width);//終点x
	System.out.println("終点y座標="+height);//終点y
	System.out.println("タブサイズ="+tabsize);//タブサイズ
	Profiles pr = new Profiles();//座標等を保存
	// Position, size, tab size and wrap are saved together; main and the constructor read them
	// back on the next start.
	pr.locateSave(x, y, width, height, tabsize, wrap);
    }
    /*****************ウインドウクローズ処理********************************/
    public void goodBye() {

	// Any non-empty text opens the save-as dialog at close, even if it was just saved. Cancelling
	// that dialog does not stop the exit.
	if (textArea.getText().length() != 0 ) {
	    System.out.println("textArea?");
	    // ダイアログ起動
	    textAreaIO.saveOtherNameDialog(this, textArea, title);
	} else {
	    System.out.println("textArea...");
	}
	// Runs on both paths, so the window settings are saved whether or not there was text.
	getWindowLocation();
    }
    CoffeeMaker(String title, int type)	    {
	super(title, type);
	//スクロールペイン設定
	JScrollPane sp = new JScrollPane(textArea);
	Profiles pr = new Profiles();//座標等を取得
	// Applied before any file is loaded, and the Load actions reapply it after each load.
	tabsize = pr.tabSizeLoad();
	textArea.setTabSize(tabsize);
	wrap = pr.settingLoad( "textwrap" );//テキストの折り返し設定
	if( wrap != 0) {
	    textArea.setLineWrap(true);
	} else {
	    textArea.setLineWrap(false);
	}
	//テキストエリアに追加
	pane.add(sp, BorderLayout.CENTER);
	//ステイタス表示用テキストフィールド
	textField = new BJTField(11, false);
	pane.add(textField, BorderLayout.SOUTH);
	// Both listeners are attached to the text area alone, so the shortcuts and status updates work
	// only while it has focus.
	textArea.addKeyListener(new Key(this, textArea));
	textArea.addMouseListener(new Mouse(this, textArea));
	//メニューの設定//
	addMenu("ファイル");{
	    addMenuItem("新規作成", new New(this, textArea));
	    addMenuItem("ファイルを開く ctrl+o", new Load(this, textArea));
	    addMenuItem("ファイルを保存 ctrl+s",new Save(this, textArea));
	    addMenuItem("別名で保存",new OtherNameSave(this, textArea));
	    addMenuItem("UTF-8テキストを開く",new LoadUTF(this, textArea));
	    addMenuItem("UTF-8テキストを保存",new SaveUTF(this, textArea));
	    addMenuSeparator();
	    // Exit needs no frame or area, because goodBye and getWindowLocation use the outer
	    // instance.
	    addMenuItem("終了", new Exit());
	}
	addMenu("編集");{
	    addMenuItem("コピー ctrl+c", new Copy(this, textArea));
	    addMenuItem("切り取り ctrl+x", new Cut(this, textArea));
	    addMenuItem("貼り付け ctrl+v", new Paste(this, textArea));
	    addMenuSeparator();
	    addMenuItem("検索 ctrl+f", new Search("検索", 1, this, textArea));
	}
	addMenu("設定");{
	    addMenuItem("タブ設定",new TabDialog(this, textArea));
	    addMenuItem("テキストの折り返し", new TextWrap(this, textArea));
	}
	addMenu("ヘルプ");{
	    addMenuItem("バージョン情報", new Version());
	}
    }
}

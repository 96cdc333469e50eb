/*
 * Reads and writes a JTextArea through file chooser dialogs, either in the platform default
 * encoding or in UTF-8. Two kinds of state are kept across calls: directry, where every chooser
 * opens and which is updated after each one, and file with filename, the last file chosen by any
 * open or save, which saveDialog writes to without asking. A chosen file also sets the frame title
 * to the given title, a dash and the file name. A FileNotFoundException shows a message and
 * reopens the same dialog; a general IOException only shows a message.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.text.PlainDocument;

/** JTEXTAREAに対する読み込み,保存メソッドクラス. */
class JTextAreaIO {

    /**
     * Starts at the working directory.
     */
    File directry = new File(".");
    /**
     * An empty string means no file has been chosen yet; it decides whether saveDialog asks for a
     * name.
     */
    String filename = "";
    /** 最後に選んだファイル. 上書き保存はこのファイルに書く */
    File file = null;

    JTextAreaIO() { }
    /** 新規作成. タイトルとテキストを初期化する。*/
    void newDialog( JFrame frame, JTextArea ta, String stitle) {
	    // Only the name is cleared; file and directry stay, so the next save opens the chooser.
	    frame.setTitle(stitle);
	    ta.setText("");
	    filename = "";
    }
    /** 保存*/
    void saveDialog(JFrame frame, JTextArea ta, String stitle) {
	// With a known name, the text is written straight to the file last chosen; otherwise the user
	// is asked for a name.
	if( filename != "") {
	    try {
		// FileWriter uses the platform default encoding, so a file opened with loadUnicodeDialog
		// and saved here is not written as UTF-8.
		OutputStreamWriter wr = new FileWriter( file );
		ta.write(wr);
		wr.close();
	    } catch (FileNotFoundException ff) {
		JOptionPane.showMessageDialog
		    (frame, new Object[]
		     {"指定されたファイルは存在しません"});
		// The remembered file could not be opened for writing, so the user is asked for a name
		// instead.
		saveOtherNameDialog(frame, ta, stitle);
	    } catch (IOException e) {
		JOptionPane.showMessageDialog
		    (frame, new Object[]
		     {"保存できませんでした"});
	    }
	} else {
	    saveOtherNameDialog(frame, ta, stitle);
	}
    }
    /** 別名保存*/
    void saveOtherNameDialog(JFrame frame, JTextArea ta, String stitle) {
	String[] str = {
	    "txt" ,
	    "utf8" ,
	};

	JFileChooser jc = new JFileChooser(directry);
	//テキストファイルのフィルター(FileTypeFilterにてテキストファイル関連の拡張子設定） *txt
	jc.setFileFilter(new FileTypeFilter(str, "text File(.txt)"));
	int r = jc.showSaveDialog(frame);
	// Stored even when the user cancels, so the next chooser opens where they last browsed.
	directry = jc.getCurrentDirectory();//現在のパスをディレクトリ名とする
	File f = jc.getSelectedFile();
	// On cancel or with no selection nothing is written, and the name, file and title stay as they
	// were.
	if (r == jc.APPROVE_OPTION && f != null) {
	    filename = f.getName();
	    file = f;
	    // The title changes before the write, so it shows the new name even if the write fails.
	    frame.setTitle(stitle + "-" + filename);
	    try {
		OutputStreamWriter wr = new FileWriter( f );
		ta.write(wr);
		wr.close();
	    } catch (FileNotFoundException ff) {
		JOptionPane.showMessageDialog
		    (jc, new Object[]
		     {"指定されたファイルは存在しません"});
		// Each failure reopens the chooser, and this repeats until a write succeeds or the user
		// cancels.
		saveOtherNameDialog(frame, ta, stitle);
	    } catch (IOException e) {
		JOptionPane.showMessageDialog
		    (jc, new Object[]
		     {"保存できませんでした"});
	    }
	}
    }
    /** 読み込み*/
    void loadDialog(JFrame frame, JTextArea ta, String stitle) {
	String[] str = {
	    "txt" ,
	    "utf8" ,
	};

	JFileChooser jc = new JFileChooser(directry);
	//テキストファイルのフィルター(FileTypeFilterにてテキストファイル関連の拡張子設定） *txt
	jc.setFileFilter(new FileTypeFilter(str, "text File(.txt)"));
	int r = jc.showOpenDialog(frame);
	directry = jc.getCurrentDirectory();
	File f = jc.getSelectedFile();
	if (r == jc.APPROVE_OPTION && f != null) {
	    filename = f.getName();
	    file = f;
	    frame.setTitle(stitle + "-" + filename);
	    try {
		InputStreamReader reader = new FileReader( f );
		// Reading into a fresh PlainDocument replaces the area's document and its old text. This
		// is also why callers set the tab size again afterwards.
		ta.read(reader, new PlainDocument());
		reader.close();
	    } catch (FileNotFoundException ff) {
		JOptionPane.showMessageDialog
		    (jc, new Object[]
		     {"指定されたファイルは存在しません"});
		loadDialog(frame, ta, stitle);
	    } catch (IOException e) {
		JOptionPane.showMessageDialog
		    (jc, new Object[]
		     {"読み込めませんでした"});
	    }
	}
    }
    /**unicode - UTF8 save*/
    void saveUnicodeDialog( JFrame frame, JTextArea ta, String stitle) {
	String[] str = {
	    "txt" ,
	    "utf8" ,
	};

	JFileChooser jc = new JFileChooser(directry);
	//テキストファイルのフィルター(FileTypeFilterにてテキストファイル関連の拡張子設定） *txt
	jc.setFileFilter(new FileTypeFilter(str, "text File(.txt)"));
	int r = jc.showSaveDialog(frame);
	directry = jc.getCurrentDirectory();
	File f = jc.getSelectedFile();
	if (r == jc.APPROVE_OPTION && f != null) {
	    filename = f.getName();
	    file = f;
	    frame.setTitle(stitle + "-" + filename);
	    try {
		FileOutputStream Fos = new FileOutputStream(f);
		// "UTF8" is a Java charset alias for UTF-8.
		OutputStreamWriter Osw = new OutputStreamWriter(Fos, "UTF8");
		//ファイル書き込み
		ta.write(Osw);
		//ファイルクローズ
		Osw.close();
		// Closing Osw already closes Fos, so this second close has no further effect.
		Fos.close();
	    } catch (UnsupportedEncodingException ooo) {
	    } catch (FileNotFoundException ff) {
		JOptionPane.showMessageDialog
		    (jc, new Object[]
		     {"指定されたファイルは存在しません"});
		saveUnicodeDialog(frame, ta, stitle);
	    } catch (IOException e) {
		JOptionPane.showMessageDialog
		    (jc, new Object[]
		     {"保存できませんでした"});
	    }
	}
    }
    /** unicode - UTF8 load*/
    void loadUnicodeDialog(JFrame frame, JTextArea ta, String stitle) {
	String[] str = {
	    "txt" ,
	    "utf8" ,
	};

	JFileChooser jc = new JFileChooser(directry);
	//テキストファイルのフィルター(FileTypeFilterにてテキストファイル関連の拡張子設定） *txt
	jc.setFileFilter(new FileTypeFilter(str, "text File(.txt)"));
	int r = jc.showOpenDialog(frame);
	directry = jc.getCurrentDirectory();
	File f = jc.getSelectedFile();
	if (r == jc.APPROVE_OPTION && f != null) {
	    filename = f.getName();
	    file = f;
	    frame.setTitle(stitle + "-" + filename);
	    try {
		FileInputStream Fis = new FileInputStream(f);
		InputStreamReader Isr = new InputStreamReader(Fis, "UTF8");
		//ファイルリード
		ta.read(Isr, null);
		Isr.close();
		Fis.close();
	    } catch (UnsupportedEncodingException ooo) {
		System.out.println("f");
	    } catch (FileNotFoundException ff) {
		JOptionPane.showMessageDialog
		    (jc, new Object[]
		     {"指定されたファイルは存在しません"});
		loadUnicodeDialog(frame, ta, stitle);
	    } catch (IOException e) {
		JOptionPane.showMessageDialog
		    (jc, new Object[]
		     {"読み込めませんでした"});
	    }
	}
    }
}

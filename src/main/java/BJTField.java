import java.awt.Font;

import javax.swing.JTextField;

class BJTField extends JTextField {
    /**
     * num is the font point size; key false makes the field read-only.
     */
    BJTField(int num, boolean key) {
	super();

	 //テキストフィールドのfont選択
	setFont(new Font("Serif" , Font.PLAIN, num));
	//テキストフィールドの書き込み可否を設定
	setEditable(key);
    }
    BJTField(int num, boolean key, String fu) {
	super();
	//テキストフィールドのfont選択
	setFont(new Font(fu , Font.PLAIN, num));
	//テキストフィールドの書き込み可否を設定
	setEditable(key);
    }
}

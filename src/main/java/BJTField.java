import java.awt.Font;

import javax.swing.JTextField;

class BJTField extends JTextField {
    /**
     * size is the font point size; editable false makes the field read-only.
     */
    BJTField(int size, boolean editable) {
	super();

	 //テキストフィールドのfont選択
	setFont(new Font("Serif" , Font.PLAIN, size));
	//テキストフィールドの書き込み可否を設定
	setEditable(editable);
    }
    BJTField(int size, boolean editable, String fontName) {
	super();
	//テキストフィールドのfont選択
	setFont(new Font(fontName , Font.PLAIN, size));
	//テキストフィールドの書き込み可否を設定
	setEditable(editable);
    }
}

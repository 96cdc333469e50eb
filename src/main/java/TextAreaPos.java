/*
 * Reports the caret offset, the caret's line number and the text length of a JTextArea. The text
 * is copied once in the constructor, so the line and length results reflect that snapshot while
 * the caret offset is read live.
 */
import javax.swing.JFrame;
import javax.swing.JTextArea;

/** テキストエリアのキャレット位置・行番号・文字数を返す */
class TextAreaPos {
	String str;//JTextAreaStringのインスタンス

	TextAreaPos(JFrame frame , JTextArea textArea) {
		str=textArea.getText();		
	}

	int getTextPos(JFrame frame, JTextArea textArea) {
		// With a selection this is its end offset; otherwise it is the caret.
		int dot = textArea.getSelectionEnd();//キャレット位置
		System.out.println("dot="+dot);
		return dot;
	}


	int getTextLine(JFrame frame, JTextArea textArea) {
		// キャレットのある行番号を取得
		int line = 0; // 初期行数を0として
		int pos = 0;   // 初期文字位置を0として
		int dot = textArea.getSelectionEnd();//キャレット位置
		// 現在のキャレット位置を取得

		// キャレット位置になるLFまでループする
		while ( pos <= dot ) {
			int newpos = str.indexOf("\n", pos);   
			// 文字列strの文字位置posから次のLF位置newposを求める
			if ( newpos == -1 ) {	
			// LFがもはやないなら
				line++;                          		   // 1行プラス
				break;
			}
			line++;                              	//	1行プラス
			pos = newpos + 1;            	// 前のLF位置+1から次のLFを見つける
			System.out.println("ラインは"+line);
		}
		System.out.println("line="+line);
		return line;
	}
	//最終文字までの位置を知る
	int getTextEndPos(JFrame frame , JTextArea textArea){
		int end=str.length();
		System.out.println("end="+end);
		return end;
	}


}

/*
 * A SwingBaseWindow whose setupUI override, called from the base constructor, adds a windowClosing
 * listener that does nothing. The base listener that calls goodBye and System.exit is never added.
 * It then applies the same type-based look and feel.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

/**
	 * 子ウィンドウ用:親ウィンドウでのみ終了するようにウィンドウの×による終了を無効にしたい
*/
class SwingBaseInWindow extends SwingBaseWindow {
	SwingBaseInWindow(String title, int type) {
		super(title, type);
	}
	// JFrameの閉じる操作を無効にする
	protected void setupUI(int type) {
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				// 何もしない
			}
		});

		// Swingコンポーネントの設定
		try {
			if (type == 0)//MetalLook&Feel
			{
				javax.swing.UIManager.setLookAndFeel
					("javax.swing.plaf.metal.MetalLookAndFeel");
			}
			else if(type==1)//macLook&Feel
			{
				javax.swing.UIManager.setLookAndFeel
					("javax.swing.plaf.mac.MacLookAndFeel");}
			else//motifLook&Feel
			{
				javax.swing.UIManager.setLookAndFeel
					("com.sun.java.swing.plaf.motif.MotifLookAndFeel");}
			// Failed look-and-feel loads are caught and ignored, leaving the current one in place.
			SwingUtilities.updateComponentTreeUI(this);
		}
		catch (javax.swing.UnsupportedLookAndFeelException ex) {
		}
		catch (ClassNotFoundException ex){
		}
		catch (InstantiationException ex) {
		}
		catch (IllegalAccessException ex){
		}
	}
}

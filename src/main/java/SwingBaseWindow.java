/*
 * Base JFrame for the program's windows. The constructor first calls the overridable setupUI,
 * which installs close handling and the look and feel. It then creates an empty menu bar and a
 * toolbar at the top of the content pane, and keeps them in protected fields for subclasses to
 * fill. Closing the window runs the goodBye hook and then exits the JVM.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

class SwingBaseWindow extends JFrame {
	protected JToolBar toolBar;
	/**
	 * Holds the most recently created menu, the one subclass item methods append to; null until a
	 * menu is added.
	 */
	protected JMenu menu = null;
	protected JMenuBar menuBar;
	protected Container pane;

	// コンストラクタ
	SwingBaseWindow(String title,int type) {
		// JFrame(タイトル)を、スーパークラスのコンストラクタで呼出す
		super(title);
		// ルック＆フィール「メタル、マック、モチーフ」の設定
		setupUI(type);
		// メニューバー
		menuBar = new JMenuBar();
		this.setJMenuBar(menuBar);
		// グラフィックコンポーネントオブジェクト
		pane = getContentPane();
		// ツールバーを生成
		toolBar = new JToolBar();
		pane.add(toolBar, BorderLayout.NORTH);
	}
	/**
	 * 終了のさいに呼びだす
	 * 継承したクラスでオーバライドすれば終了の時点で何か処理をすることができる
	 */
	public void goodBye() {
		// 何もしない
	}
	/**
	 * ユーザインターフェースの設定
	 * @param type 見た目の設定
	 * （　0=Metal look&feel 　1=Mac look&feel 　それ以外=motif　）
	 */
	protected void setupUI(int type) {
		// グローバル:ウィンドウの×で閉じる操作
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				// goodBye runs before System.exit, so an override can save state before the whole
				// program ends.
				goodBye(); // 終了時に呼び出す		
				System.exit(0);
			}
		});
		// Swingコンポーネントの設定
		try {
			// Type 0 selects Metal, 1 the mac class, and any other value Motif. setupUI runs from
			// the constructor, so an override runs before the subclass's own field initializers.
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
			SwingUtilities.updateComponentTreeUI(this);
		}
		catch (javax.swing.UnsupportedLookAndFeelException ex) {
		}
		catch (ClassNotFoundException ex) {
		}
		catch (InstantiationException ex) {
		}
		catch (IllegalAccessException ex) {
		}
	}

}

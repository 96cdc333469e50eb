/*
 * Adds helpers that fill the inherited menu bar and toolbar. addMenu and addMenuOnToolBar both
 * replace the shared menu field, and every addMenuItem overload appends to that latest menu
 * through addMenuItemInternal. Items must therefore follow the menu they belong to. addTool adds
 * buttons to the toolbar and creates one at the top of the content pane if the field is null.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;

/** メニュー、ツールバーを含むウィンドウ */
class SwingBaseWindow2 extends SwingBaseWindow {
	SwingBaseWindow2(String title, int type) {
		super(title,type);
	}

	/*######メニューバーのメソッド######*/

	// メニューバーにメニューを追加
	protected JMenu addMenu(String text) {
		menu = new JMenu(text);
		// From here on, items and separators go into this new menu.
		menuBar.add(menu);
		return menu;
	}

	// メニューアイテムの追加
	protected JMenuItem addMenuItem(String text, ActionListener listener){
		return addMenuItemInternal(text, null, listener);
	}

	protected JMenuItem addMenuItem(String text, String iconPath, ActionListener listener) {
		Icon icon = new ImageIcon(iconPath);
		return addMenuItemInternal(text, icon, listener);
	}

	protected JMenuItem addMenuItem(String text, String iconPath, String tip,ActionListener listener) {
		Icon icon = null;
		// A null path leaves the item without an icon instead of building an ImageIcon.
		if (iconPath != null) {
			icon = new ImageIcon(iconPath);
		}

		// メニューアイテムを追加、ツールチップを追加		
		JMenuItem item = addMenuItemInternal(text, icon, listener);
		item.setToolTipText(tip);
		return item;
	}

	protected JMenuItem addMenuItem(String text, Icon icon, ActionListener listener) {
		return addMenuItemInternal(text, icon, listener);
	}

	private JMenuItem addMenuItemInternal(String text, Icon icon, ActionListener listener) {
		// Before any menu exists nothing is added and null is returned.
		if (menu == null) {
			return null;
		}
		JMenuItem item = new JMenuItem(text, icon);
		menu.add(item);
		// メニューのアクション
		item.addActionListener(listener);
		return item;
	}

	protected JMenu addMenuOnToolBar(String text) {
		menu = new JMenu(text);
		if (toolBar == null){ 
			toolBar = new JToolBar();
		}
		// The menu is wrapped in its own JMenuBar so that it can drop down from the toolbar. It
		// also becomes the target for later items.
		JMenuBar mb = new JMenuBar();
		mb.add(menu);
		toolBar.add(mb);
		return menu;
	}

	// メニューの区切り線
	protected void addMenuSeparator() {
		// The separator goes after the last item of the current menu.
		menu.addSeparator();
	}

	/*######ツールバーのメソッド######*/

	// ツールバーにボタンを追加
	protected JButton addTool(String text ,ActionListener listener) {
		return addToolInternal(text, null, listener);
	}


	// ボタンの追加
	private JButton addToolInternal(String text, Icon icon ,ActionListener listener) {
		// The constructor already creates a toolbar, so this branch runs only if a subclass set
		// the field to null.
		if (toolBar == null) {
			toolBar = new JToolBar();
			pane.add(toolBar, BorderLayout.NORTH);
		}
		JButton button = new JButton(text, icon);
		toolBar.add(button);
		button.addActionListener(listener);
		return button;
	}

	// ツールバーのボタンの境界線を追加
	protected void addToolSeparator() {
		toolBar.addSeparator();
	}


}

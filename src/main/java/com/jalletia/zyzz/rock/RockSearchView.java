/*
 * Rock search panel that combines a type and quality filter menu with a text search. Both drive
 * the same RockGridView.
 */
package com.jalletia.zyzz.rock;

import android.content.Context;

import com.jalletia.util.MyEditText;
import com.jalletia.util.MyMenu;
import com.jalletia.util.MyMenuContainer;

import java.util.ArrayList;

public class RockSearchView extends MyEditText.SearchPanel {
	RockGridView grid;

	public RockSearchView(Context context) {
		super(context);

		ArrayList<MyMenu.Group> menus = new ArrayList<MyMenu.Group>();
		menus.add(null);
		// The second argument of each group names a rock column, type or level, which
		// RockInfo.fromCursor also reads.
		MyMenu.Group menu = new MyMenu.Group("类型", "type");
		menu.addOption("圣茉石");
		menu.addOption("圣荣石");
		menu.addOption("圣耀石");
		menu.addOption("圣银石");
		menu.addOption(null);
		menus.add(menu);

		menu = new MyMenu.Group("品质", "level");
		menu.addOption("铂金");
		menu.addOption("黄金");
		menu.addOption("白银");
		menu.addOption("青铜");
		menu.addOption("黑铁");
		menu.addOption(null);
		menus.add(menu);

		// One grid serves both the menu filters and the text search; both listeners reach it
		// through the grid field.
		grid = new RockGridView(getContext());
		MyMenuContainer menuView = new MyMenuContainer(getContext());
		menuView.setup(grid, menus, new RockMenuChangeListener(this));
		// The hint asks for a rock name or effect, and the menu container, which holds the grid,
		// becomes the panel's content.
		setup("请输入圣石名称或效果", menuView, new RockSearchTextListener(this));
	}

}

/*
 * Equipment search screen: a text search and a filter menu both reload the same EquipmentGridView
 * through their listeners. The grid is created first because both listeners reach it through the
 * grid field.
 */
package com.jalletia.zyzz.equipment;

import android.content.Context;

import com.jalletia.util.MyEditText;
import com.jalletia.util.MyMenu;
import com.jalletia.util.MyMenuContainer;

import java.util.ArrayList;

public class EquipmentSearchView extends MyEditText.SearchPanel {
	EquipmentGridView grid;
	
	public EquipmentSearchView(Context context) {
		super(context);
		
		grid = new EquipmentGridView(getContext());
		
		ArrayList<MyMenu.Group> menuList = new ArrayList<MyMenu.Group>();
		
		// A null group is placed first and a null option closes each group; how null entries are
		// shown is left to MyMenu and MyMenuContainer.
		menuList.add(null);
		
		MyMenu.Group effectMenu = new MyMenu.Group("效果", "effect_type");
		effectMenu.addOption("移动速度");
		effectMenu.addOption("暴击");
		effectMenu.addOption("攻击速度");
		effectMenu.addOption("冷却缩减");
		effectMenu.addOption("生命回复");
		effectMenu.addOption("法力回复");
		effectMenu.addOption("削减护甲");
		effectMenu.addOption("削减法抗");
		effectMenu.addOption("额外法伤");
		effectMenu.addOption("额外物伤");
		effectMenu.addOption(null);
		
		menuList.add(effectMenu);
		
		MyMenu.Group typeMenu = new MyMenu.Group("类型", "type");
		typeMenu.addOption("防御");
		typeMenu.addOption("攻击");
		typeMenu.addOption("法术");
		typeMenu.addOption("移动");
		typeMenu.addOption(null);
		menuList.add(typeMenu);

		MyMenuContainer container= new MyMenuContainer(getContext());
		
		setup("装备查找（输入名字或拼音首字母）", container, new EquipmentSearchListener(EquipmentSearchView.this));
		// The container gets the grid and the menu groups, and its listener reloads that same grid
		// with the selected conditions.
		container.setup(grid, menuList, new EquipmentMenuListener(this));
	}

}

/*
 * Hero search panel: a text search box over a grid of round hero icons, with a menu of gold-price
 * and role filters. Typed searches go to HeroSearchListener and menu choices go to
 * HeroMenuListener, and both reload searchGrid through loadHeroes. A FreeHeroLoadTask then badges
 * this week's free heroes, and tapping an icon opens the hero pager at that hero.
 */
package com.dramevel.hero;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.ljl.zyzz.a.R;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyEditText;
import com.jalletia.util.MyMenu;
import com.jalletia.util.MyMenuContainer;
import com.jalletia.util.NetworkUtil;
import com.jalletia.util.AppUtil;
import com.jalletia.viewpager.MyViewPagerActivity;
import com.jalletia.zyzz.util.HeroRoundIconGridView;

import java.util.ArrayList;

public class HeroSearchView extends MyEditText.SearchPanel
{

	/**
	 * This initialiser runs after super(context) and before the constructor body, so getContext()
	 * is usable and the grid exists before container.setup uses it.
	 */
	HeroIconGrid searchGrid = new HeroIconGrid(getContext());
	
	public HeroSearchView(Context context)
	{
		super(context);
		
		MyMenuContainer container= new MyMenuContainer(getContext());
		setup("英雄查找（输入名字或拼音首字母）", container, new HeroSearchListener(this));
		
		ArrayList<MyMenu.Group> menuItems = new ArrayList<MyMenu.Group>();
		// Position 0 of the group list holds null, so the gold group sits at position 1 and the
		// role group at 2.
		menuItems.add(null);
		
		// HeroMenuListener matches the key get_gold by equality, and any other key such as
		// position with a like test. Each group ends with a null option.
		MyMenu.Group menuItem = new MyMenu.Group("金币", "get_gold");
		menuItem.addOption("6888");
		menuItem.addOption("4888");
		menuItem.addOption("3688");
		menuItem.addOption("2688");
		menuItem.addOption("1688");
		menuItem.addOption("888");
		menuItem.addOption("388");
		menuItem.addOption("签到奖励");
		menuItem.addOption("充值赠送");
		menuItem.addOption(null);
		menuItems.add(menuItem);
		
		menuItem = new MyMenu.Group("职业", "position");
		menuItem.addOption("法师");
		menuItem.addOption("游侠");
		menuItem.addOption("战士");
		menuItem.addOption("坦克");
		menuItem.addOption("弓箭手");
		menuItem.addOption(null);
		menuItems.add(menuItem);
				
		container.setup(searchGrid
			, menuItems
			, new HeroMenuListener(this));
		
		// The free-hero scan needs the web, so it is skipped when offline and the grid shows no
		// badges.
		if (NetworkUtil.isConnected())
		{
			new FreeHeroLoadTask(this).execute(new Void[0]);
		}

	} 
	
	public static class HeroIconGrid extends HeroRoundIconGridView
	{
		public HeroIconGrid(Context context) 
		{
			super(context);
			setSpacing(AppUtil.getDimension(R.dimen.dp10));
		}
		
		public void loadHeroes(String sql, int columnCount)
		{
			super.load(sql, columnCount, new HeroIconCursorMapper(this));
		}
		
		@Override
		public void onItemClick(AdapterView<?> adapterView, View itemView,
				int position, long id) 
		{
			// Every item's name is passed in grid order together with the tapped position, which
			// indexes into that list; tapping the third icon gives position 2.
			ArrayList<String> heroNames = new ArrayList<String>();						
			@SuppressWarnings("unchecked")
			ArrayList<ImageText.Item> iconItems = getItems();
			for (ImageText.Item iconItem : iconItems)
			{
				heroNames.add(iconItem.text);
			}
			
			MyViewPagerActivity.ViewPagerArgs viewPagerArgs = new MyViewPagerActivity.ViewPagerArgs(heroNames, position);
			HeroViewPagerActivity.launch(getContext(), HeroViewPagerActivity.class, viewPagerArgs);			
		}
		
		@Override
		public void setupItemView(HeroIconItemView iconView) 
		{
		}
	}	
	
}

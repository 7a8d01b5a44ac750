/*
 * Tap handler for display grids that opens the equipment pager for the tapped item.
 */
package com.jalletia.zyzz.diy_equipment;

import android.view.View;

import com.jalletia.util.ImageText;
import com.jalletia.viewpager.MyViewPagerActivity;
import com.jalletia.zyzz.equipment.EquipmentViewPagerActivity;

import java.util.ArrayList;

class StageClickOpener implements DiyEquipmentGridView.ItemClickListener
{
	final ShowView showView;

	StageClickOpener(ShowView view)
	{
		this.showView = view;
	}
	
	@Override
	public void onEntryClick(View view , int position , ImageText.Item entry)
	{
		// The pager gets a list holding just the tapped item's name, with 0 as the start index;
		// the grid position is not used.
		final ArrayList<String> names = new ArrayList<>();
		names.add(entry.text);
		
		final MyViewPagerActivity.ViewPagerArgs args = new MyViewPagerActivity.ViewPagerArgs(names, 0);
		
		EquipmentViewPagerActivity.launch(showView.getContext() , 
				EquipmentViewPagerActivity.class , args);
	}
}

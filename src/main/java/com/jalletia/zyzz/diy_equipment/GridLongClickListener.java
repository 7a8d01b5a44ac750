/*
 * Long-press handler that deletes an item from an editable DiyEquipmentGridView.
 */
package com.jalletia.zyzz.diy_equipment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

import java.util.ArrayList;

class GridLongClickListener implements OnItemLongClickListener
{
	final DiyEquipmentGridView grid;

	GridLongClickListener(DiyEquipmentGridView grid)
	{
		this.grid = grid;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent , View view ,
			int position , long id)
	{
		// In display mode it returns false, leaving the press unconsumed. Removing one of six
		// items lets setData append the tile again, and removing the tile itself just re-adds it.
		if(!grid.selectMode) return false;
		final ArrayList<Object> temp = new ArrayList<Object>();
		temp.addAll(grid.getItems());
		
		temp.remove(position);
		
		grid.setData(temp , grid.getMaxCount());
		
		return true;
	}
}

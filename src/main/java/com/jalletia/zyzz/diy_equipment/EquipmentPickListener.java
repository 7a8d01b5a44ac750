/*
 * Equipment picker shown in the selection dialog. Picking an entry writes it into one slot of the
 * grid being edited and closes the dialog.
 */
package com.jalletia.zyzz.diy_equipment;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.dialog.ContentDialog;
import com.jalletia.util.ImageText;
import com.jalletia.zyzz.equipment.EquipmentGridView;

import java.util.ArrayList;

class EquipmentPickListener extends EquipmentGridView
{
	final DiyEquipmentGridView grid;
	private final int position;
	private final ContentDialog dialog;

	EquipmentPickListener(DiyEquipmentGridView grid , 
			Context context , int position , ContentDialog dialog)
	{
		super(context);
		
		this.grid = grid;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(
			AdapterView<?> parent , View view , int pos , long id)
	{
		final ArrayList<Object> temp = new ArrayList<Object>();
		temp.addAll(grid.getItems());
		
		ImageText.Item entry = (ImageText.Item) getItemAtPosition(pos);
		
		// Removing and then inserting replaces the tapped slot, and setData re-runs the add-tile
		// rule. For example, in [A, +] with the tile at 1, picking B gives [A, B], which becomes
		// [A, B, +].
		temp.remove(this.position);
		temp.add(this.position, entry);
		
		grid.setData(temp , grid.getMaxCount());
		dialog.dismiss();
	}
}

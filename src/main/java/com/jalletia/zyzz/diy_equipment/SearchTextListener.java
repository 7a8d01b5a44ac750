/*
 * Reloads the equipment picker with the rows that match the search text.
 */
package com.jalletia.zyzz.diy_equipment;

import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyEditText;
import com.jalletia.zyzz.equipment.EquipmentGridView;

class SearchTextListener implements MyEditText.OnSearchListener
{
	final DiyEquipmentGridView grid;
	private final EquipmentGridView equipmentPicker;

	SearchTextListener(DiyEquipmentGridView grid , 
			EquipmentGridView equipmentPicker)
	{
		this.grid = grid;
		this.equipmentPicker = equipmentPicker;
	}

	@Override
	public void onSearch(String text)
	{
		// the typed text is quoted as a literal so it cannot alter the query
		final String pattern = MyDBManager.quote("%" + text + "%");
		// The same pattern fills both slots, so the text matches anywhere in name or in name_py.
		// For example, the text ab becomes %ab% before quoting.
		final String fmt = "select * from equipment where "
				+ "(name like %s or name_py like %s)";
		String sql = String.format(fmt , pattern , pattern);
		equipmentPicker.loadItems(sql , 4);
	}
}

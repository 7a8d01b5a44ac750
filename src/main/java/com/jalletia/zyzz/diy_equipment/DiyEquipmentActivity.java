/*
 * Opens the equipment-build creation screen for one hero: it reads the hero name from the
 * launching intent and shows a DiyEquipmentCreateView keyed as "equipment_" plus that name.
 */
package com.jalletia.zyzz.diy_equipment;

import android.os.Bundle;

import com.jalletia.util.R;
import com.jalletia.util.AppUtil;

public class DiyEquipmentActivity extends com.jalletia.activity.MyPageActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		final String heroName = getIntent().getStringExtra(AppUtil.getString(R.string.name));
		final String diyName = "equipment_" + heroName;
		final DiyEquipmentCreateView diyView = new DiyEquipmentCreateView(this , diyName);
		
		setContentView(diyView);
	}
}

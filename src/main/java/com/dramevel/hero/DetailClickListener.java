/*
 * Opens the equipment detail screen for one play-style entry on click, building the bundle from
 * the entry's id and then adding the whole entry as a serializable extra.
 */
package com.dramevel.hero;

import android.os.Bundle;
import android.view.View;

import com.ljl.zyzz.a.R;
import com.jalletia.util.AppUtil;
import com.dramevel.hero.HeroEquipmentActivity.HeroEquipmentListView;
import com.dramevel.hero.HeroEquipmentActivity.HeroPlayEntry;

class DetailClickListener implements View.OnClickListener {
	final HeroEquipmentListView view;
	private final HeroPlayEntry entry;

	DetailClickListener(HeroEquipmentListView view, HeroPlayEntry entry) {
		this.view = view;
		this.entry = entry;
	}

	@Override
	public void onClick(View v) {
		Bundle data = HeroEquipmentDetailActivity.createBundle(entry.getId());
		// Added to the bundle that createBundle returned, so the detail screen receives both the
		// id and the full entry.
		data.putSerializable(AppUtil.getString(R.string.activity_data), entry);
		AppUtil.startActivity(view.getContext(), HeroEquipmentDetailActivity.class, data);
	}
}

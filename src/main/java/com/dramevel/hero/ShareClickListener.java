/*
 * On click opens DiyEquipmentActivity for a hero, giving the page a title built from the hero name
 * plus a fixed suffix and passing the bare name as a separate string extra.
 */
package com.dramevel.hero;

import android.os.Bundle;
import android.view.View;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.R;
import com.jalletia.zyzz.diy_equipment.DiyEquipmentActivity;
import com.dramevel.hero.HeroEquipmentActivity.HeroEquipmentListView;
import com.dramevel.hero.HeroInfoActivity.HeroInfoView.HeroInfo;

class ShareClickListener implements View.OnClickListener {
	final HeroEquipmentListView view;
	private final HeroInfo info;

	ShareClickListener(HeroEquipmentListView view, HeroInfo info) {
		this.view = view;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		Bundle data = MyPageActivity.createBundle(info.name + "出装分享");
		// The key comes from the R class imported from the utility package, not the app's own R.
		data.putString(AppUtil.getString(R.string.name), info.name);
		AppUtil.startActivity(view.getContext(), DiyEquipmentActivity.class, data);
	}
}

/*
 * When the community tab's button is tapped, opens the seek-partner list page for the captured
 * title and config. createArgs puts both into the extras that the page reads back.
 */
package com.jalletia.community;

import android.view.View;

import com.jalletia.diy.SeekPartnerListActivity;
import com.jalletia.util.AppUtil;

class SeekPartnerClickListener implements View.OnClickListener {
	final String title;
	final SeekPartnerListActivity.Config config;

	SeekPartnerClickListener(String title, SeekPartnerListActivity.Config config) {
		this.title = title;
		this.config = config;
	}

	@Override
	public void onClick(View v) {
		AppUtil.startActivity(v.getContext(), SeekPartnerListActivity.class, SeekPartnerListActivity.createArgs(title, config));
	}
}

/*
 * Passes a tap on the form's submit button to SeekPartnerListActivity.create, which checks and
 * posts the card.
 */
package com.jalletia.diy;

import android.view.View;

class SeekPartnerCreateListener implements View.OnClickListener {
	final SeekPartnerListActivity activity;

	SeekPartnerCreateListener(SeekPartnerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.create();
	}
}

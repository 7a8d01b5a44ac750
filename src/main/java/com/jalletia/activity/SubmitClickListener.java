/*
 * Passes a tap on the submit button to the page's onSubmit, which does nothing unless a subclass
 * overrides it.
 */
package com.jalletia.activity;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
	final MyUMCmtShareCreateActivity activity;

	SubmitClickListener(MyUMCmtShareCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSubmit();
	}
}

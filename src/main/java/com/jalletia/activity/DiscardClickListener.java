/*
 * The discard button of the leave-page dialog: it finishes the writing page, so whatever was
 * filled in is dropped.
 */
package com.jalletia.activity;

import android.content.DialogInterface;

class DiscardClickListener implements DialogInterface.OnClickListener {
	final MyUMCmtShareCreateActivity activity;

	DiscardClickListener(MyUMCmtShareCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}

/*
 * Opens the combo creation form for the current page's team size and waits for its result.
 */
package com.jalletia.zyzz.diy_combine;

import android.os.Bundle;
import android.view.View;

import com.ljl.zyzz.a.R;
import com.jalletia.util.AppUtil;

class DiyCombineCreateClickListener implements View.OnClickListener {
	final DiyCombineActivity activity;

	DiyCombineCreateClickListener(DiyCombineActivity currentActivity) {
		this.activity = currentActivity;
	}

	@Override
	public void onClick(View v) {
		// The form's title is this page's title followed by a "create" suffix, and the team size
		// is passed on under the type key.
		Bundle bundle = DiyCombineCreateActivity.createBundle(activity.getPageTitle() + "创建");
		bundle.putInt(AppUtil.getString(R.string.type), activity.type);

		// Request code 0 is used; DiyCombineActivity.onActivityResult looks only at the result
		// code.
		activity.startActivityForResult(new android.content.Intent(activity, DiyCombineCreateActivity.class).putExtras(bundle), 0);
	}
}

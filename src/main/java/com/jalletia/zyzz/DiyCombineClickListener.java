/*
 * Starts the hero-combo page for the combo size chosen in a DiyCombineTypeActivity item. On tap it
 * reads the item's current selection and hands its name and size to DiyCombineActivity through a
 * Bundle.
 */
package com.jalletia.zyzz;

import android.os.Bundle;
import android.view.View;

import com.ljl.zyzz.a.R;
import com.jalletia.util.AppUtil;
import com.jalletia.zyzz.diy_combine.DiyCombineActivity;

class DiyCombineClickListener implements View.OnClickListener {
	final DiyCombineTypeActivity.CombineTypeItemView typeItem;

	DiyCombineClickListener(DiyCombineTypeActivity.CombineTypeItemView type) {
		this.typeItem = type;
	}

	@Override
	public void onClick(View v) {
		// The selection's name becomes the page title, and its size is stored under the type key
		// that DiyCombineActivity.onCreate reads as the combo size, defaulting to 3.
		Bundle bundle = DiyCombineActivity.createBundle(typeItem.selected.name);
		bundle.putInt(AppUtil.getString(R.string.type), typeItem.selected.size);
		AppUtil.startActivity(typeItem.getContext(), DiyCombineActivity.class, bundle);
	}
}

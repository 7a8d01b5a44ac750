/*
 * Builds the list rows for DiyCombineTypeActivity: each data object becomes a CombineTypeItemView
 * bound to that entry.
 */
package com.jalletia.zyzz;

import android.view.View;

import com.jalletia.util.MyLinearLayout;

class DiyCombineItemFactory implements MyLinearLayout.ItemViewFactory {
	final DiyCombineTypeActivity.CombineTypeListView typeItemHolder;

	DiyCombineItemFactory(DiyCombineTypeActivity.CombineTypeListView holder) {
		this.typeItemHolder = holder;
	}

	@Override
	public View createItemView(Object data) {
		// CombineTypeItemView is an inner class, so it needs an enclosing activity instance; the
		// holder's context must be a DiyCombineTypeActivity or this cast throws
		// ClassCastException.
		DiyCombineTypeActivity.CombineTypeItemView item = ((DiyCombineTypeActivity) typeItemHolder.getContext()).new CombineTypeItemView(typeItemHolder.getContext());
		item.bindItem((DiyCombineTypeActivity.CombineTypeEntry) data);
		return item;
	}
}

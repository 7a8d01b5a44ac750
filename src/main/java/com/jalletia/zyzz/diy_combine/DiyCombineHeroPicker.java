/*
 * Hero icon grid shown in the selection dialog. Picking a hero fills the tapped combo slot and
 * closes the dialog.
 */
package com.jalletia.zyzz.diy_combine;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.dialog.ContentDialog;
import com.jalletia.util.ImageText;
import com.jalletia.util.RoundImageTextGridView;
import com.dramevel.hero.HeroSearchView;

class DiyCombineHeroPicker extends HeroSearchView.HeroIconGrid {
	final DiyCombineSelectGrid grid;
	private final RoundImageTextGridView.ItemView gridItem;
	private final ContentDialog dialog;

	DiyCombineHeroPicker(DiyCombineSelectGrid grid, Context context, RoundImageTextGridView.ItemView gridItem, ContentDialog dialog) {
		super(context);
		this.grid = grid;
		this.gridItem = gridItem;
		this.dialog = dialog;
	}

	/**
	 * The slot gets the picked item's icon and text, and its tag becomes the hero name, which
	 * DiyCombineSelectGrid reads back through getTags.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ImageText.Item selectItem = (ImageText.Item) getItemAtPosition(position);
		gridItem.setItem(selectItem);
		gridItem.setTag(selectItem.text);
		dialog.dismiss();
	}
}

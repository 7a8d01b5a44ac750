/*
 * Editable combo grid. It fills with one placeholder slot per hero, and tapping a slot opens a
 * searchable hero dialog. The dialog's picker writes the chosen hero back into that slot. Heroes
 * already tagged in the grid are left out of both the first list and every search.
 */
package com.jalletia.zyzz.diy_combine;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.dialog.ContentDialog;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyEditText;
import com.jalletia.util.R;
import com.jalletia.util.RoundImageTextGridView;
import com.dramevel.hero.HeroSearchView;

import java.util.ArrayList;

public class DiyCombineSelectGrid extends DiyCombineShowGridView {
	/**
	 * Slot count set by fill. It defaults to 3.
	 */
	int count = 3;

	public DiyCombineSelectGrid(Context context) {
		super(context);
	}

	public void fill(int size) {
		count = size;
		ArrayList<ImageText.Item> diyItems = new ArrayList<ImageText.Item>();
		for (int i = 0; i < size; i++) {
			// Placeholder labels are numbered from 1, so a size of 3 gives 英雄1, 英雄2 and 英雄3, each
			// with the add icon.
			diyItems.add(createItem("英雄" + (i + 1)));
		}
		setItems(diyItems, size);
	}

	ImageText.Item createItem(String text) {
		return new ImageText.Item(text, R.drawable.s_btn_add, text);
	}

	@Override
	public ArrayList<String> getTags() {
		return super.getTags();
	}

	/**
	 * Replaces the parent's tap behavior of opening the hero pager with a selection dialog for the
	 * tapped slot.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final RoundImageTextGridView.ItemView itemView = (RoundImageTextGridView.ItemView) view;
		final ContentDialog dialog = new ContentDialog();

		final MyEditText.SearchPanel heroSearch = new MyEditText.SearchPanel(getContext());
		final HeroSearchView.HeroIconGrid picker = new DiyCombineHeroPicker(this, getContext(), itemView, dialog);
		// The excluded names are computed once, when the dialog opens, and the same string goes to
		// the search listener. Picks made in this dialog close it, so the list never needs
		// updating while it is open.
		String avoidNames = MyDBManager.joinNames(getTags());
		String sql = String.format("select * from hero where name not in (%s)", avoidNames);
		picker.loadHeroes(sql, 3);
		heroSearch.setup("英雄查找（输入名字或拼音首字母）", picker,
				new DiyCombineSearchTextListener(this, avoidNames, picker));
		dialog.setContent(heroSearch, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

		dialog.show();
	}
}

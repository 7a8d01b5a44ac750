package com.jalletia.zyzz.diy_combine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.ljl.zyzz.a.R;
import com.jalletia.util.AppUtil;
import com.jalletia.util.ImageText;
import com.jalletia.util.RoundImageTextGridView;
import com.jalletia.viewpager.MyViewPagerActivity;
import com.dramevel.hero.HeroViewPagerActivity;

import java.util.ArrayList;

public class DiyCombineShowGridView extends RoundImageTextGridView {
	/**
	 * Icon edge length, used for both width and height of each item.
	 */
	int itemSize = AppUtil.getDimension(R.dimen.dp60);

	public DiyCombineShowGridView(Context context) {
		super(context);
	}

	public DiyCombineShowGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Hides each item's text, so the grid shows square icons only.
	 */
	@Override
	public void setupItemView(ItemView itemView) {
		AppUtil.setGone(itemView.getTextView(), true);
		itemView.setImageSize(itemSize, itemSize);
	}

	/**
	 * Opens the hero pager on the tapped hero.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ArrayList<String> strings = new ArrayList<String>();
		// Every item is taken to be ImageText.Item. Their texts become the pager's list, starting
		// at the tapped position.
		ArrayList<ImageText.Item> actors = (ArrayList<ImageText.Item>) (ArrayList) getItems();
		for (ImageText.Item img : actors) {
			strings.add(img.text);
		}
		MyViewPagerActivity.ViewPagerArgs vpArgs = new MyViewPagerActivity.ViewPagerArgs(strings, position);
		HeroViewPagerActivity.launch(getContext(), HeroViewPagerActivity.class, vpArgs);
	}

}

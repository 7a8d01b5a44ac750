/*
 * Grid of round, fixed-size hero images; a tap opens a hero pager over every item's text, starting
 * at the tapped position.
 */
package com.jalletia.zyzz.diy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.ljl.zyzz.a.R;
import com.jalletia.util.AppUtil;
import com.jalletia.util.ImageText;
import com.jalletia.util.RoundImageTextGridView;
import com.jalletia.viewpager.MyViewPagerActivity;
import com.jalletia.zyzz.hero.HeroViewPagerActivity;

import java.util.ArrayList;

public class DiyCombineShowGridView extends RoundImageTextGridView {

	public DiyCombineShowGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DiyCombineShowGridView(Context context) {
		super(context);
	}
	
	/**
	 * Resolved once per view from dp60 and used as both width and height of each cell.
	 */
	int itemSize = AppUtil.getDimen(R.dimen.dp60);
	
	@Override
	public void bindItem(final RoundImageTextGridView.GridItemHolder holder) {
		AppUtil.setRound(holder.getImage(), true);
		holder.setSize(itemSize, itemSize);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ArrayList<String> urls = new ArrayList<String>();
		// Items are cast to ImageText.Item through a raw list; tapping the third of five items
		// passes all five texts and position 2.
		for (ImageText.Item item : (ArrayList<ImageText.Item>) (ArrayList) getItems()) {
			urls.add(item.text);
		}
		MyViewPagerActivity.ViewPagerArgs args = new MyViewPagerActivity.ViewPagerArgs(urls, position);
		HeroViewPagerActivity.launch(getContext(), HeroViewPagerActivity.class, args);
	}
}

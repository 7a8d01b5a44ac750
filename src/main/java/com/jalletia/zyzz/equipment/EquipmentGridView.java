/*
 * Grid of equipment icons. loadItems runs a query and maps each row to an icon item through
 * EquipmentItemParser, and setupItem sizes every cell. A tap opens EquipmentViewPagerActivity on
 * the tapped item.
 */
package com.jalletia.zyzz.equipment;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.ljl.zyzz.a.R;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextGridView;
import com.jalletia.util.AppUtil;
import com.jalletia.viewpager.MyViewPagerActivity;

import java.util.ArrayList;

public class EquipmentGridView extends ImageTextGridView {
	int textSize = AppUtil.getDimension(R.dimen.sp13);
	int iconSize = AppUtil.getDimension(R.dimen.dp60);
	
	public EquipmentGridView(Context context) {
		super(context);
	}
	
	/**
	 * Passes every item's name in grid order plus the tapped position: tapping the second of [A,
	 * B, C] opens the pager on B. The pager sorts its rows back into this name order, so the index
	 * still matches.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ArrayList<String> names = new ArrayList<String>();
		// getItems is cast through a raw ArrayList so its elements can be read as ImageText.Item.
		for (ImageText.Item item: (ArrayList<ImageText.Item>) (ArrayList) getItems()) {
			names.add(item.text);
		}
		
		MyViewPagerActivity.ViewPagerArgs args = new MyViewPagerActivity.ViewPagerArgs(names, position);
		EquipmentViewPagerActivity.launch(getContext(), EquipmentViewPagerActivity.class, args);
	}

	@Override
	public void setupItem(ImageText imageText) {
		imageText.setBackgroundResource(R.drawable.transparent);
		imageText.setIconSize(iconSize, iconSize);
		imageText.setTextSizePx(textSize);
		imageText.setTextLayout(LayoutParams.MATCH_PARENT, AppUtil.getDimension(R.dimen.dp40));
	}

	public void loadItems(String sql, int columnNumber) {
		super.load(sql, columnNumber, new EquipmentItemParser(this));
	}

}

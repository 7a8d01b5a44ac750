/*
 * List row for one stored build: initView creates and attaches a ShowView, and bindComment fills
 * it for each comment the list shows.
 */
package com.jalletia.zyzz.diy_equipment;

import android.content.Context;

import com.jalletia.umeng.UMCmtListLoadder;
import com.jalletia.umeng.CommentListView;
import com.jalletia.zyzz.diy_equipment.DiyEquipmentCreateView.CreateContentProvider;
import com.jalletia.zyzz.diy_equipment.DiyEquipmentCreateView.DiyEquipmentData;

class ShowContentProvider extends CommentListView.ItemView
{
	ShowView view;
	final CreateContentProvider owner;

	ShowContentProvider(CreateContentProvider owner , Context context)
	{
		super(context);
		this.owner = owner;
	}

	@Override
	public void bindComment(UMCmtListLoadder.Comment loadedData)
	{
		// A fresh DiyEquipmentData for each bind keeps one comment's stage lists from carrying
		// over into the next row shown.
		DiyEquipmentData viewData = new DiyEquipmentData();
		viewData.parseJson(loadedData.getJson());
		// view is only created in initView, so binding before that would dereference null.
		view.bindData(viewData);
	}

	@Override
	public void initView()
	{
		view = new ShowView(getContext());
		
		addView(view , LayoutParams.MATCH_PARENT , LayoutParams.WRAP_CONTENT);
	}
}

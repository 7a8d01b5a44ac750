/*
 * Pager of equipment pages: each page is an EquipmentInfoView wrapped in a comment view, and each
 * page title is the equipment name.
 */
package com.jalletia.zyzz.equipment;

import android.content.Context;
import android.view.View;

import com.jalletia.chat.Comment;
import com.jalletia.umeng.MyCommentView;
import com.jalletia.viewpager.MyPageViewPager;
import com.jalletia.zyzz.equipment.EquipmentInfoView.EquipmentInfo;

public class EquipmentViewPager extends MyPageViewPager {

	public EquipmentViewPager(Context context) {
		super(context);
	}

	@Override
	public String getPageTitle(Object t) {
		EquipmentInfo info = (EquipmentInfo) t;
		return info.name;
	}

	@Override
	public View createPageView(Object t) {
		EquipmentInfo equipment = (EquipmentInfo) t;
		EquipmentInfoView view = new EquipmentInfoView(getContext());
		view.showInfo(equipment);
		
		// The topic key joins "equipemnt_" and nameId as spelled here, so nameId 12 gives
		// "equipemnt_12". It is a different key from getImageKey's "equipment_" prefix.
		Comment.Topic topic = new Comment.Topic(equipment.name, "equipemnt_" + equipment.nameId);
		MyCommentView commentView = new MyCommentView(getContext());
		commentView.setContent(view);
		commentView.setTopic(topic);
		
		return commentView;
	}
}

/*
 * Comment list for the combo page. It makes DiyCombineCommentHolder rows that reach back to the
 * activity for its team size.
 */
package com.jalletia.zyzz.diy_combine;

import android.content.Context;
import android.view.View;

import com.jalletia.umeng.CommentListView;
import com.jalletia.umeng.UMCmtListLoadder;

class DiyCombineCommentList extends CommentListView {
	final DiyCombineActivity activity;

	DiyCombineCommentList(DiyCombineActivity activity, Context cxt) {
		super(cxt);
		this.activity = activity;
	}

	@Override
	public CommentListView.ItemView createItemView() {
		return new DiyCombineCommentHolder(this, getContext());
	}

	/**
	 * Tapping a comment does nothing here. The hero grid inside it handles its own taps.
	 */
	@Override
	public void onCommentClick(View content, UMCmtListLoadder.Comment data) {
	}

}

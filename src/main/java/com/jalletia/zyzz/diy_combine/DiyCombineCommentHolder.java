/*
 * Renders one combo comment as a title line with a title, a note and a grid of hero icons inside
 * it. The title and note are hidden when empty.
 */
package com.jalletia.zyzz.diy_combine;

import android.content.Context;
import android.widget.TextView;

import com.ljl.zyzz.a.R;
import com.jalletia.title_container.TitleTextLineAlignRight;
import com.jalletia.umeng.CommentListView;
import com.jalletia.umeng.UMCmtListLoadder;
import com.jalletia.util.AppUtil;
import com.jalletia.util.DataUtil;


class DiyCombineCommentHolder extends CommentListView.ItemView {
	final DiyCombineCommentList outer;
	TitleTextLineAlignRight titleLine;
	TextView titleView, infoView;
	DiyCombineShowGridView gridView;

	DiyCombineCommentHolder(DiyCombineCommentList outer, Context context) {
		super(context);
		this.outer = outer;
	}

	/**
	 * The hero grid is added inside the title line, so it lays out as part of that line.
	 */
	@Override
	public void initView() {
		titleLine = new TitleTextLineAlignRight(getContext());
		titleLine.setBackgroundResource(R.drawable.transparent);
		addView(titleLine, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		titleView = titleLine.addTitle("");
		infoView = titleLine.addContent("");

		gridView = new DiyCombineShowGridView(getContext());
		titleLine.addView(gridView);
	}

	/**
	 * Each bind parses the comment JSON again and runs a database query for the heroes.
	 */
	@Override
	public void bindComment(UMCmtListLoadder.Comment commentData) {
		DiyCombineActivity.DiyCombineData resData =
				new DiyCombineActivity.DiyCombineData();
		resData.parseJson(commentData.getJson());

		titleView.setText(resData.title);
		// A title that is empty after parsing, for instance because the key was missing, hides its
		// view.
		AppUtil.setGone(titleView, DataUtil.isEmpty(resData.title));
		infoView.setText(resData.info);
		AppUtil.setGone(infoView, DataUtil.isEmpty(resData.info));
		// The page's type, the team size, goes along with the hero list, just as
		// DiyCombineSelectGrid.fill passes its size.
		gridView.setItems(resData.loadHeroes(), outer.activity.type);
	}
}

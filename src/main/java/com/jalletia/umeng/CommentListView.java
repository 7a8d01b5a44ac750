/*
 * A comment list whose rows come from createRow: a vertical layout with a header TextView as child
 * 0 and an ItemView as child 1. The adapter binds each comment through bindHeader and
 * ItemView.bindComment. load refills comments from CommunityService for a topic key. Subclasses
 * customise rows through createItemView, bindHeader and onCommentClick, which receives child 1 of
 * the tapped row.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalletia.community.CommunityService;
import com.jalletia.util.AppUtil;
import com.jalletia.util.R;

import java.util.ArrayList;

/**
 * A list of comments. Each row is a header line (author and time, drawn by bindHeader) over an
 * ItemView made by createItemView; a tap on a row goes to onCommentClick.
 */
public class CommentListView extends ListView implements AdapterView.OnItemClickListener {
	/**
	 * The content of a row: initView builds it once, bindComment shows a comment in it. By
	 * default it shows the comment's text.
	 */
	public static class ItemView extends LinearLayout {
		/**
		 * Created in initView, not the constructor. It stays null until createRow calls initView,
		 * and bindComment depends on that order.
		 */
		TextView textView;

		public ItemView(Context context) {
			super(context);
			setOrientation(VERTICAL);
		}

		public void initView() {
			textView = new TextView(getContext());
			textView.setTextColor(AppUtil.getColor(R.color.font_black_3));
			addView(textView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}

		public void bindComment(UMCmtListLoadder.Comment comment) {
			textView.setText(comment.content);
		}
	}

	/**
	 * The adapter's backing list. load refills it, followed by notifyDataSetChanged.
	 */
	final ArrayList<UMCmtListLoadder.Comment> comments = new ArrayList<UMCmtListLoadder.Comment>();

	final BaseAdapter adapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return comments.size();
		}

		@Override
		public Object getItem(int position) {
			return comments.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Every row comes from createRow with the same two children, so a recycled row is cast
			// and reused as is.
			LinearLayout row = (LinearLayout) convertView;
			if (row == null) {
				row = createRow();
			}
			// Both children are bound again each time, so a recycled row shows the new comment.
			bindHeader(row.getChildAt(0), comments.get(position));
			((ItemView) row.getChildAt(1)).bindComment(comments.get(position));
			return row;
		}
	};

	public CommentListView(Context context) {
		super(context);
		setAdapter(adapter);
		setOnItemClickListener(this);
	}

	public ItemView createItemView() {
		return new ItemView(getContext());
	}

	LinearLayout createRow() {
		LinearLayout row = new LinearLayout(getContext());
		row.setOrientation(LinearLayout.VERTICAL);
		int spacing = AppUtil.getDimension(R.dimen.normal_spacing);
		row.setPadding(spacing, spacing, spacing, spacing);
		TextView header = new TextView(getContext());
		header.setTextColor(AppUtil.getColor(R.color.font_black_6));
		row.addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// createItemView decides the content type. initView runs here exactly once per row, before
		// any bind.
		ItemView itemView = createItemView();
		itemView.initView();
		row.addView(itemView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		return row;
	}

	/**
	 * Shows a create button above the comments.
	 */
	public void setCreateListener(View.OnClickListener listener) {
		Button button = new Button(getContext());
		button.setText("创建");
		button.setOnClickListener(listener);
		// Header views take list positions: with this button, position 1 is the first comment.
		// That is why onItemClick uses getItemAtPosition rather than comments.get. The button is
		// not selectable, so tapping it is not an item click.
		addHeaderView(button, null, false);
	}

	/**
	 * Shows the comments stored under the topic key, newest first.
	 */
	void load(String topic) {
		comments.clear();
		// Each entry is wrapped in a UMCmtListLoadder.Comment, in the order CommunityService.list
		// returns them.
		for (CommunityService.Entry entry : CommunityService.list(topic)) {
			comments.add(new UMCmtListLoadder.Comment(entry));
		}
		adapter.notifyDataSetChanged();
	}

	public void bindHeader(View header, UMCmtListLoadder.Comment comment) {
		((TextView) header).setText(comment.author + "  " + DateFormat.format("yyyy-MM-dd HH:mm", comment.time));
	}

	public void onCommentClick(View content, UMCmtListLoadder.Comment comment) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped row's ItemView, its child 1, is passed so subclasses can act on the visible
		// content.
		onCommentClick(((ViewGroup) view).getChildAt(1), (UMCmtListLoadder.Comment) getItemAtPosition(position));
	}
}

/*
 * Assembles a post form and a comment list. The constructor calls createForm and createListView,
 * puts the form and a button in the list's header, and hands the list to a UMCmtListLoadder keyed
 * by diyName. PostClickListener later reads form and loader from this view.
 */
package com.jalletia.diy;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalletia.umeng.CommentListView;
import com.jalletia.umeng.UMCmtListLoadder;

/**
 * A form with a post button over the list of entries posted under one name. Subclasses give the
 * form and the list; a post adds what the form collects as a comment under that name.
 */
public abstract class DiyView extends LinearLayout {
	/**
	 * The form; collectData returns null when there is nothing to post.
	 */
	public static abstract class Form extends LinearLayout {
		public Form(Context context) {
			super(context);
			setOrientation(VERTICAL);
		}

		public abstract UMCmtListLoadder.CommentData collectData();
	}

	final Form form;
	final UMCmtListLoadder loader;

	public DiyView(Context context, String diyName, String title) {
		super(context);
		setOrientation(VERTICAL);
		LinearLayout header = new LinearLayout(context);
		header.setOrientation(VERTICAL);
		// createForm runs from this constructor, before a subclass's own fields are initialised,
		// so it must not rely on them.
		form = createForm();
		header.addView(form, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		Button postButton = new Button(context);
		postButton.setText(title);
		postButton.setOnClickListener(new PostClickListener(this));
		header.addView(postButton, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The form scrolls away with the list above the posted entries.
		CommentListView listView = createListView();
		// The false argument makes the header not selectable as a list item.
		listView.addHeaderView(header, null, false);
		loader = new UMCmtListLoadder(context);
		// The loader, not the list view, is added as this view's child; setup gets the list and
		// the name the entries are kept under.
		loader.setup(listView, diyName, null);
		addView(loader, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public abstract CommentListView createListView();

	public abstract Form createForm();
}

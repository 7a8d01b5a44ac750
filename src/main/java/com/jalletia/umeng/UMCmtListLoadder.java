/*
 * A vertical container that hosts a comment list for one dimension and posts new comments to it.
 * setup must run first: it stores the list view and dimension, adds the list to fill the container
 * and loads it. addComment then posts through CommunityService under that same dimension and
 * reloads the list. Comment wraps either a freshly written CommentData, serialised to a JSON
 * string with the account name and the current time, or an entry read back from the service.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.widget.LinearLayout;

import com.jalletia.community.CommunityAccount;
import com.jalletia.community.CommunityService;
import com.jalletia.util.AppUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The comments stored under one dimension (a topic key), newest first. Each comment carries the
 * JSON of a CommentData; addComment posts one as the local account.
 */
public class UMCmtListLoadder extends LinearLayout {
	/**
	 * What a comment holds, written to and read from its JSON.
	 */
	public abstract static class CommentData {
		public abstract void parseJson(JSONObject json);

		public abstract JSONObject toJson();
	}

	public static class Comment {
		final String author;
		final String content;
		final long time;

		/**
		 * The comment is stamped with the local clock in milliseconds when the object is built,
		 * not when it is posted.
		 */
		public Comment(CommentData data, CommunityAccount account) {
			author = account.name;
			content = data.toJson().toString();
			time = System.currentTimeMillis();
		}

		Comment(CommunityService.Entry entry) {
			author = entry.author;
			content = entry.content;
			time = entry.time;
		}

		/**
		 * Content that is not JSON gives an empty object.
		 */
		public JSONObject getJson() {
			try {
				return new JSONObject(content);
			} catch (JSONException e) {
				AppUtil.logError("Comment getJson", e);
				return new JSONObject();
			}
		}
	}

	CommentListView listView;
	String dimension;

	public UMCmtListLoadder(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/**
	 * header is not used: the list shows its own create button.
	 */
	public void setup(CommentListView listView, String dimension, Object header) {
		this.listView = listView;
		this.dimension = dimension;
		addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		listView.load(dimension);
	}

	public void addComment(Comment comment) {
		CommunityService.post(dimension, comment.author, comment.content);
		listView.load(dimension);
	}
}

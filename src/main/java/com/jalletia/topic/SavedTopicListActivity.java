/*
 * Saves articles in the saved_topic table and lists them. Content screens call save.
 * SavedTopicListView reads every row through SavedTopicRowCollector as one page and marks it the
 * last. A tap hands the row's stored class name back to TopicContentActivity.open.
 */
package com.jalletia.topic;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

/**
 * The articles kept with a content screen's 收藏 button, in the saved_topic table.
 */
public class SavedTopicListActivity {
	static class SavedTopic extends TopicItem.TopicListItem {
		// The content screen that showed it, which opens it again.
		String activity;
	}

	/**
	 * Keeps the article once: saving it again moves it to the top.
	 */
	static void save(String title, String url, String activity) {
		// Deleting by url before inserting keeps one row per url. The new row carries the current
		// time, so it sorts first.
		MyDBManager.getDatabase().execSQL("delete from saved_topic where url = ?", new Object[]{url});
		MyDBManager.getDatabase().execSQL("insert into saved_topic (title, url, activity, time) values (?, ?, ?, ?)",
				new Object[]{title, url, activity, System.currentTimeMillis()});
	}

	/**
	 * The saved articles, newest first; a tap opens one again.
	 */
	public static class SavedTopicListView extends TopicItem {
		public SavedTopicListView(Context context) {
			super(context);
			// Saved rows carry no image url, so images are hidden. Paging is off because the
			// single query returns every row.
			setTextOnly(true);
			setPagingEnabled(false);
		}

		public void refresh() {
			// loadPage ignores the url here. load clears the list and queries the whole table
			// again.
			load("");
		}

		@Override
		public Object loadPage(String url, int pageIndex) {
			ArrayList<SavedTopic> topics = new ArrayList<SavedTopic>();
			// Sorting by id desc orders rows saved in the same millisecond.
			MyDBManager.query("select * from saved_topic order by time desc, id desc", new SavedTopicRowCollector(topics));
			setLastPage();
			return topics;
		}

		@Override
		public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
			SavedTopic topic = (SavedTopic) getListItem(position);
			TopicContentActivity.open(getContext(), topic.activity, topic.title, topic.url);
		}

		/**
		 * Coming back to the screen shows the articles saved meanwhile.
		 */
		@Override
		protected void onWindowVisibilityChanged(int visibility) {
			super.onWindowVisibilityChanged(visibility);
			if (visibility == VISIBLE) {
				refresh();
			}
		}
	}
}

/*
 * Turns each saved_topic row passed by MyDBManager.query into a SavedTopic. Rows are appended to
 * the caller's list in cursor order, which keeps the query's sorting.
 */
package com.jalletia.topic;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

class SavedTopicRowCollector implements MyDBManager.RowCallback {
	final ArrayList<SavedTopicListActivity.SavedTopic> topics;
	/**
	 * The time column holds epoch milliseconds. It is formatted in the device's default time zone
	 * as year-month-day hour:minute, after the 收藏于 prefix.
	 */
	final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

	SavedTopicRowCollector(ArrayList<SavedTopicListActivity.SavedTopic> topics) {
		this.topics = topics;
	}

	@Override
	public void onRow(Cursor c) {
		SavedTopicListActivity.SavedTopic topic = new SavedTopicListActivity.SavedTopic();
		topic.title = MyDBManager.getString(c, "title");
		topic.url = MyDBManager.getString(c, "url");
		topic.activity = MyDBManager.getString(c, "activity");
		topic.date = "收藏于 " + format.format(new Date(MyDBManager.getLong(c, "time")));
		topics.add(topic);
	}
}

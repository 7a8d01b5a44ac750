package com.jalletia.community;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

/**
 * Stand-in for the remote community service (comments, chat messages and feed posts), which is not
 * part of this app: entries are kept per topic key in the app database, table community_entry.
 */
public class CommunityService {
	public static class Entry {
		public String author, content;
		public long time;
	}

	public static void post(String topic, String author, String content) {
		MyDBManager.getDatabase().execSQL("insert into community_entry (topic, author, content, time) values (?, ?, ?, ?)",
				new Object[]{topic, author, content, System.currentTimeMillis()});
	}

	/**
	 * Newest first; entries of the same moment in reverse order of posting.
	 */
	public static ArrayList<Entry> list(String topic) {
		final ArrayList<Entry> entries = new ArrayList<Entry>();
		MyDBManager.query("select * from community_entry where topic = ? order by time desc, id desc", new String[]{topic}, new MyDBManager.RowCallback() {
			@Override
			public void onRow(Cursor c) {
				Entry entry = new Entry();
				entry.author = MyDBManager.getString(c, "author");
				entry.content = MyDBManager.getString(c, "content");
				entry.time = MyDBManager.getLong(c, "time");
				entries.add(entry);
			}
		});
		return entries;
	}
}

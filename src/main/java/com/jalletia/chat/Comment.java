/*
 * Holds the Topic value that pages pass along to show and store comments; title and key are kept
 * as given.
 */
package com.jalletia.chat;

/**
 * Comments and chat are kept per topic.
 */
public class Comment {
	/**
	 * A topic: the title shown for it and the key its entries are stored under.
	 */
	public static class Topic {
		public String title;
		public String key;

		public Topic(String title, String key) {
			this.title = title;
			this.key = key;
		}
	}
}

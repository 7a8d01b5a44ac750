/*
 * Only a holder: a content screen's parsePage fills one Result per article and showTopic renders
 * it.
 */
package com.jalletia.topic;

/**
 * What a content screen's parsePage reads from an article page.
 */
public class TopicContent {
	public static class Result {
		public String title;
		// The line under the title: author, source or time.
		public String info;
		// The article's HTML.
		public String content;
	}
}

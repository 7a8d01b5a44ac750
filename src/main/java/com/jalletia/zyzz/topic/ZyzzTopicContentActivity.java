/*
 * Displays one article. parsePage fetches the URL and reads the h2 title, the time line and the
 * body HTML from div.innercontent. onCreate installs ZyzzTopicWebViewClient so clicked links
 * reopen in this activity.
 */
package com.jalletia.zyzz.topic;

import android.os.Bundle;

import com.jalletia.topic.TopicContent;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class ZyzzTopicContentActivity extends TopicContentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setLinkHandler(new ZyzzTopicWebViewClient(this));
	}

	@Override
	public String processHtml(String s) {
		return s;
	}

	@Override
	public TopicContent.Result parsePage(String url, int pageIndex) throws Exception {
		TopicContent.Result result = new TopicContent.Result();

		Document document = new HtmlParser(url).getDocument();
		Element content = document.select("div.innercontent").first();

		try {
			result.title = content.select("h2").first().text();
			result.info = content.select("p.time").first().text();
		} catch (Exception e) {
			// A missing title or time line falls back to the default title and leaves info unset.
			result.title = getDefaultTitle();
		}

		// This line is outside the try, so a missing content block or div.text throws to the
		// caller.
		result.content = content.select("div.text").first().html();

		return result;
	}
}

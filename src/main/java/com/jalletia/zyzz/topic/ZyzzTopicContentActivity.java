package com.jalletia.zyzz.topic;

import android.os.Bundle;

import com.jalletia.topic.TopicContent;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Detail screen for ZyzzTopicListAdapter items. Its link handler opens every clicked link here.
 */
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
	public TopicContent.Result parsePage(String s, int pageIndex) throws Exception {
		TopicContent.Result result = new TopicContent.Result();

		Document document = new HtmlParser(s).getDocument();
		Element content = document.f("div.innercontent").k();

		// If the time line fails, the title already read is still replaced by the default.
		try {
			result.title = content.f("h2").k().E();
			result.info = content.f("p.time").k().E();
		} catch (Exception e) {
			result.title = getDefaultTitle();
		}

		result.content = content.f("div.text").k().L();

		return result;
	}
}

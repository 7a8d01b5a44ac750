package com.jalletia.zyzz.topic;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicParseResult;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtils;
import com.jalletia.video_topic.VideoTopicContentActivity;

public class RWTTopicContentActivity extends TopicContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTopicLoader(new RWTTopicLoader(this));
	}
	
	@Override
	public String normalizeContent(String appened) {
		return appened;
	}

	@Override
	public TopicParseResult.ParsedTopic parseTopic(String html, int position) throws Exception {
		TopicParseResult.ParsedTopic ret = new TopicParseResult.ParsedTopic();
		org.jsoup.nodes.Document doc = new HtmlParser(html).parse();
		org.jsoup.nodes.f header = 
				doc.f("header.entry-header").k();
		// Any failure here, even after the title was read, replaces the title with
		// getTopicTitle(); meta keeps whatever it reached.
		try {
			ret.title = header.f("h1").k().E();
			ret.meta = header.f("div.entry-meta").k().E();
			if (ret.meta.contains("标签")) {
				ret.meta = StringUtils.cutAt(ret.meta, "标签");
			}
		} catch (Exception ex) {
			ret.title = this.getTopicTitle();
		}
		
		// dumps the page HTML to the SD card
		StringUtils.writeToFile("/mnt/sdcard/1.txt", doc.L());
		
		org.jsoup.nodes.f div = doc.f("div.entry-content").k();
		
		// remove hidden paragraphs, embedded frames and one fixed image
		org.jsoup.e.c hidden = div.f("p.hiddenContent, iframe, img.wp-image-13713");
		if (hidden != null) {
			hidden.i();
		}
		// Youku placeholders are swapped before the trailing section is cut, so the cut works on
		// the final HTML.
		ret.content = RWTTopicContentActivity.this.replaceYoukuVideos(div);
		if (ret.content.contains("如果你也喜欢《自由之战》")) {
			ret.content = StringUtils.cutAt(ret.content, "如果你也喜欢《自由之战》");
		}
		return ret;
	}
	
	/**
	 * The swap is textual on the serialized HTML, so String.replace changes every identical copy
	 * of a placeholder's markup, not only the matched one.
	 */
	protected String replaceYoukuVideos(org.jsoup.nodes.f content) {
		String html = content.L();
		for (org.jsoup.nodes.f div: content.f("div.youku_video")) {
			org.jsoup.nodes.f source =
					VideoTopicContentActivity
					.createYoukuVideoElement(div.H("id"));
			html = html.replace(div.g(), source.g());
		}
		return html;
	}
}

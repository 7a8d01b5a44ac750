/*
 * Turns one article page into a TopicContent.Result with a title, an info line and cleaned HTML
 * content. onCreate installs an RWTTopicLoader as link handler, and processHtml passes HTML
 * through untouched. parsePage reads the header, strips unwanted nodes from the entry body, then
 * hands the body to parseVideoContent, which swaps each Youku video placeholder for a generated
 * video node.
 */
package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicContent;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtil;
import com.jalletia.video_topic.VideoTopicContentActivity;

public class RWTTopicContentActivity extends TopicContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setLinkHandler(new RWTTopicLoader(this));
	}
	
	@Override
	public String processHtml(String html) {
		// Returned unchanged; all cleanup of the page happens in parsePage.
		return html;
	}

	@Override
	public TopicContent.Result parsePage(String url, int pageIndex) throws Exception {
		TopicContent.Result ret = new TopicContent.Result();
		org.jsoup.nodes.Document doc = new HtmlParser(url).getDocument();
		org.jsoup.nodes.Element header = 
				doc.select("header.entry-header").first();
		// Any failure here, even after the title was read, replaces the title with
		// getDefaultTitle(); info keeps whatever it reached.
		try {
			ret.title = header.select("h1").first().text();
			ret.info = header.select("div.entry-meta").first().text();
			// The trim runs only when the marker occurs, so cutAt is never handed info text
			// without it.
			if (ret.info.contains("标签")) {
				ret.info = StringUtil.cutAt(ret.info, "标签");
			}
		} catch (Exception ex) {
			ret.title = this.getDefaultTitle();
		}
		
		org.jsoup.nodes.Element div = doc.select("div.entry-content").first();
		
		// remove hidden paragraphs, embedded frames and one fixed image
		org.jsoup.select.Elements hidden = div.select("p.hiddenContent, iframe, img.wp-image-13713");
		if (hidden != null) {
			hidden.remove();
		}
		ret.content = RWTTopicContentActivity.this.parseVideoContent(div);
		// Same guard as for the info line: the content is cut only when this fixed phrase is
		// present.
		if (ret.content.contains("如果你也喜欢《自由之战》")) {
			ret.content = StringUtil.cutAt(ret.content, "如果你也喜欢《自由之战》");
		}
		return ret;
	}
	
	protected String parseVideoContent(org.jsoup.nodes.Element content) {
		String html = content.html();
		// String.replace swaps every occurrence, so two identical Youku divs are both replaced on
		// the first pass and the second pass finds nothing left to change.
		for (org.jsoup.nodes.Element div: content.select("div.youku_video")) {
			org.jsoup.nodes.Element source =
					VideoTopicContentActivity
					.createVideoNode(VideoTopicContentActivity.VideoNodeType.TYPE_YOUKU, div.attr("id"));
			html = html.replace(div.outerHtml(), source.outerHtml());
		}
		return html;
	}
}

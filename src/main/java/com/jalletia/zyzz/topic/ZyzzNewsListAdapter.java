/*
 * Supplies pages of news rows to the list screen inherited from
 * RWTTopicListActivity.TopicListAdapter. loadPage fetches pageUrl, converts each li of
 * ul.tsyc_list with parseItem, and then stores the next-page href or marks the last page. pageUrl
 * carries state between calls, so pages load in order from index 0.
 */
package com.jalletia.zyzz.topic;

import android.content.Context;

import com.jalletia.topic.TopicItem;
import com.jalletia.topic.website.RWTTopicListActivity;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ZyzzNewsListAdapter extends RWTTopicListActivity.TopicListAdapter {
	public static final String LIST_URL="http://zyzz.appgame.com/category/news/jiong";
	
	String pageUrl;

	public ZyzzNewsListAdapter(Context context) {
		super(context);
	}
	
	@Override
	public Object loadPage(String url, int pageIndex) {
		if (pageIndex == 0) pageUrl = url;
		
		List<TopicItem.TopicListItem> result = new ArrayList<>();
		
		Document document = new HtmlParser(pageUrl).getDocument();
		Elements elements = document.select("ul.tsyc_list > li");
		int length = elements.size();		
		for (int i = 0; i < length; ++i) {
			result.add(parseItem(elements.get(i)));
		}

		Element anchor = document.select("a:contains(下一页)").first();
		if (anchor == null) {  // 没有下一页链接
			setLastPage();
		} else {
			// The href is taken as-is, with no base prefix.
			pageUrl = anchor.attr("href");
		}

		return result;
	}

	TopicItem.TopicListItem parseItem(Element container) {
		TopicItem.TopicListItem result = new TopicItem.TopicListItem();

		Element paragraph = container.select("p").first();

		Element anchor = paragraph.select("a").first();
		result.url = anchor.attr("href");
		result.title = anchor.text();
		// Drops a bracketed tag prefix by keeping the text after 】, so 【X】Title becomes Title.
		if (result.title.contains("】")) result.title = StringUtil.substringAfter(result.title, "】");

		try {
			// The image URL sits in the em's style attribute, and the text between ( and ) is
			// taken: background:url(pic.jpg) gives pic.jpg.
			result.imageUrl = container.select("em").first().attr("style");
			result.imageUrl = StringUtil.substringBetween(result.imageUrl, "(", ")");

			// The title anchor is removed first, so only the rest of the paragraph text becomes
			// the summary. A missing em skips both the image and the summary.
			anchor.remove();
			result.summary = paragraph.text();
		} catch (Exception e) {
		}

		return result;
	}
}

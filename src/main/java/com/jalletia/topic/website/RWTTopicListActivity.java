/*
 * Holds the list views for one site's article archives. TopicListAdapter scrapes one listing page
 * per call and follows the 下一页 link from page to page. TopicListView adds a test for the site's
 * category addresses, and RWTTopicSearchActivity reuses the adapter with a search address. Tapping
 * an item opens RWTTopicContentActivity on its url.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicItem;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtil;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * Article lists of the appgame site ("RWT"), whose articles open in RWTTopicContentActivity.
 */
public class RWTTopicListActivity {
	public static final String SITE_URL = "http://zyzz.appgame.com";

	/**
	 * An appgame archive page (category, tag or search results): entries in ul.entry-list, each a
	 * link with its date, image and summary, and a 下一页 link to the next page.
	 */
	public static class TopicListAdapter extends TopicItem {
		/**
		 * The address of the next page to fetch. Page 0 sets it from url, then each page's 下一页
		 * link replaces it, so pages must be fetched in order.
		 */
		String pageUrl;

		public TopicListAdapter(Context context) {
			super(context);
		}

		@Override
		public Object loadPage(String url, int pageIndex) {
			// Later page indexes are ignored; only pageUrl decides what is fetched.
			if (pageIndex == 0) pageUrl = url;

			Document document = new HtmlParser(pageUrl).getDocument();
			List<TopicListItem> items = new ArrayList<TopicListItem>();
			for (Element entry : document.select("ul.entry-list > li")) {
				TopicListItem item = new TopicListItem();
				Element link = entry.select("a").first();
				item.url = link.attr("href");
				// Only the part of the title after a 【…】 tag is kept.
				item.title = StringUtil.substringAfter(link.text(), "】");
				item.date = entry.select("em.entry-date").text();
				item.summary = entry.select("p").text();
				item.imageUrl = findImageUrl(entry);
				items.add(item);
			}

			// An empty href from findLinkHref means there is no next link, which ends paging.
			// Otherwise the absolute address is kept for the next call.
			pageUrl = findLinkHref(document, "a", "下一页");
			if (pageUrl.length() == 0) {
				setLastPage();
			}
			return items;
		}

		@Override
		public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
			TopicListItem item = (TopicListItem) getListItem(position);
			// Passing the class name makes the opened screen an RWTTopicContentActivity, so a
			// saved copy also reopens there.
			TopicContentActivity.open(getContext(), RWTTopicContentActivity.class.getName(), item.title, item.url);
		}
	}

	public static class TopicListView extends TopicListAdapter {
		public TopicListView(Context context) {
			super(context);
		}

		/**
		 * True for the site's category addresses.
		 */
		public static boolean supports(String url) {
			// A prefix match on SITE_URL plus /category/. RWTTopicLoader uses it to leave category
			// pages unopened.
			return url.startsWith(SITE_URL + "/category/");
		}
	}
}

/*
 * Parses video list pages for UrlGridLoadder. loadPage fetches a page through HtmlParser, turns
 * each element matching itemSelector into a TopicListItem, and follows the next-page link. pageUrl
 * carries the next address from one loadPage call to the next, so pages have to be loaded one
 * after another from page 0. onTopicClick passes the item's title and URL to contentActivity.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.TopicItem;
import com.jalletia.util.AppUtil;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.R;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * The video lists of the youku pages: a playlist, an album, the search results. Their selectors are
 * kept here. In an item the first link gives the video page and its title, the first image the
 * thumbnail; the "下一页" link gives the next page. A tap opens the video screen.
 */
class VideoPageGridLoader extends VideoTopicGridLoader {
	static final String PLAYLIST_ITEMS = "ul.playlist > li";
	static final String ALBUM_ITEMS = "ul.album > li";
	static final String SEARCH_ITEMS = "ul.results > li";
	static final String SEARCH_URL = "http://www.soku.com/search_video/q_%s";
	static final String NEXT_PAGE = "a:contains(下一页)";

	final String itemSelector;
	final Class<?> contentActivity;
	/**
	 * The address the next loadPage call fetches; it is written on the background thread.
	 */
	String pageUrl;

	VideoPageGridLoader(Context context, String itemSelector, Class<?> contentActivity) {
		super(context);
		this.itemSelector = itemSelector;
		this.contentActivity = contentActivity;
	}

	@Override
	public void initItemView(VideoTopicItemView item) {
	}

	@Override
	public void onTopicClick(int position, TopicItem.TopicListItem item) {
		// The bundle carries the title, plus the video page address under the url key, which
		// VideoTopicContentActivity reads.
		Bundle b = MyPageActivity.createBundle(item.title);
		b.putString(AppUtil.getString(R.string.url), item.url);
		AppUtil.startActivity(getContext(), contentActivity, b);
	}

	/**
	 * Page 0 is the given url; later pages are the next-page link of the page before.
	 */
	@Override
	public Object loadPage(String url, int pageIndex) {
		// For any pageIndex other than 0, url is ignored and the link stored by the previous page
		// is used.
		if (pageIndex == 0) {
			pageUrl = url;
		}
		Document doc = new HtmlParser(pageUrl).getDocument();
		ArrayList<TopicItem.TopicListItem> result = new ArrayList<TopicItem.TopicListItem>();
		for (Element li : doc.select(itemSelector)) {
			TopicItem.TopicListItem item = new TopicItem.TopicListItem();
			// An item without a link leaves link null, and the NullPointerException that follows
			// is caught by PageLoadTask, which makes the whole page count as failed.
			Element link = li.select("a").first();
			item.title = link.text();
			// The abs: prefix makes jsoup resolve relative href and src values against the
			// document's base URL.
			item.url = link.attr("abs:href");
			// attr on a selection reads the first matched image that has a src; an item with no
			// image gets an empty string.
			item.imageUrl = li.select("img").attr("abs:src");
			result.add(item);
		}
		Element next = doc.select(NEXT_PAGE).first();
		if (next == null) {
			// With no next link, paging ends, but this last page's items are still returned and
			// shown.
			setLastPage();
		} else {
			pageUrl = next.attr("abs:href");
		}
		return result;
	}
}

/*
 * A text-only article list paged from pageUrl. loadPage turns each li of ul.newslist into a row,
 * making its relative href absolute with BASE_URL. It then finds the next page from the pagination
 * links. Rows open ZyzzTopicContentActivity with the title and URL.
 */
package com.jalletia.zyzz.topic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ljl.zyzz.a.R;
import com.jalletia.topic.TopicItem;
import com.jalletia.util.AppUtil;
import com.jalletia.util.HtmlParser;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ZyzzTopicListAdapter extends TopicItem {
	public static final String BASE_URL = "https://fff.gaeamobile.net";

	String pageUrl;

	public ZyzzTopicListAdapter(Context context) {
		super(context);
		setTextOnly(true);
	}

	@Override
	public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
		TopicListItem nti = (TopicListItem) getListItem(position);

		Bundle bundle = ZyzzTopicContentActivity.createBundle(nti.title);
		bundle.putString(AppUtil.getString(R.string.url), nti.url);
		AppUtil.startActivity(getContext(), ZyzzTopicContentActivity.class, bundle);
	}

	@Override
	public Object loadPage(String url, int pageIndex) {
		// The url argument is used only for index 0; later pages follow the link stored by the
		// previous call.
		if (pageIndex == 0) pageUrl = url;

		List<TopicListItem> items = new ArrayList<>();
		Document document = new HtmlParser(pageUrl).getDocument();

		Elements elements = document.select("ul.newslist > li");
		int length = elements.size();
		for (int i = 0; i < length; ++i) {
			items.add(parseItem(elements.get(i)));
		}

		// The list ends when this element is null or its tagName() is not "a". Otherwise its href,
		// prefixed with BASE_URL, is the next page.
		Element next = document.select("a.selected + *").first();
		if (next == null || !next.tagName().equals("a")) {  // last page
			setLastPage();
		} else {
			pageUrl = String.format("%s%s", BASE_URL, next.attr("href"));
		}

		return items;
	}

	TopicListItem parseItem(Element container) {
		TopicListItem nti = new TopicListItem();

		Element element = container.select("a").first();
		// The hrefs are site-relative, so BASE_URL is prepended.
		nti.url = String.format("%s%s", BASE_URL, element.attr("href"));
		nti.title = element.text();

		element = container.select("span").first();
		// The date is optional and left unset without a span.
		if (element != null) nti.date = element.text();

		return nti;
	}
}

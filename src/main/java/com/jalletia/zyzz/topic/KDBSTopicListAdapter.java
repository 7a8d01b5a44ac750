/*
 * Pages through the article list. Each loadPage call fetches pageUrl and turns every div.item in
 * the main block into a row with title, link, image, summary and info. It then stores the
 * next-page link in pageUrl or marks the last page. Rows open KDBSTopicDetailActivity with the
 * title and URL. normalizeInfo is shared with the detail screen so both format the info line the
 * same way.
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

public class KDBSTopicListAdapter extends TopicItem {
    public static final String BASE_URL = "http://www.ptbus.com/fff";

    String pageUrl;

    public KDBSTopicListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        TopicListItem nti = (TopicListItem) getListItem(position);

        Bundle bundle = KDBSTopicDetailActivity.createBundle(nti.title);
        bundle.putString(AppUtil.getString(R.string.url), nti.url);
        AppUtil.startActivity(getContext(), KDBSTopicDetailActivity.class, bundle);
    }

    @Override
    public Object loadPage(String url, int pageIndex) {
        // Later calls ignore url and continue from the link stored by the previous call, so pages
        // must load in order.
        if (pageIndex == 0) pageUrl = url;

        Document doc = new HtmlParser(pageUrl).getDocument();

        Elements elements = doc.select("div[id=topic_common_main_v2]").first().select("div.item");
        int length = elements.size();

        List<TopicListItem> items = new ArrayList<>();
        for (int i = 0; i < length; ++i) {
            // Every item is added without filtering. If an item lacks the h2 link, img, p or
            // p.info, parseItem throws and ends loadPage.
            items.add(parseItem(elements.get(i)));
        }

        Element a = doc.select("a:contains(下一页)").first();
        if (a == null) {
            setLastPage();
        } else {
            // The href is stored as-is, with no BASE_URL prefix.
            pageUrl = a.attr("href");
        }

        return items;
    }

    TopicListItem parseItem(Element container) {
        TopicListItem nti = new TopicListItem();

        Element element = container.select("h2 > a").first();
        nti.url = element.attr("href");
        nti.title = element.text();

        element = container.select("img").first();
        nti.imageUrl = element.attr("src");

        // This takes the first p in the item. If p.info is that first paragraph, the summary and
        // the date come from the same element.
        element = container.select("p").first();
        nti.summary = element.text();

        element = container.select("p.info").first();
        nti.date = normalizeInfo(element.text());

        return nti;
    }

    public static String normalizeInfo(String s) {
        try {
            String[] arr = s.split("　");
            s = String.format("%s　　%s", arr[0], arr[1]);
        } catch (Exception e) {
        }

        return s;
    }
}

/*
 * Lists article links one page per loadPage call. Each call downloads pageUrl and keeps the
 * entries whose link passes JYTopicContentActivity.isDetailUrl. It then moves pageUrl to the
 * absolute next-page link or marks the list finished. pageUrl is the state carried between calls,
 * so pages must be requested in order starting from index 0. Tapping a row opens the article in
 * JYTopicContentActivity, with its title and URL in the bundle.
 */
package com.jalletia.zyzz.topic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ljl.zyzz.a.R;
import com.jalletia.topic.TopicItem;
import com.jalletia.umeng.UmengConfig;
import com.jalletia.util.AppUtil;
import com.jalletia.util.HtmlParser;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class JYTopicListAdapter extends TopicItem {
    public static final String BASE_URL="http://www.9game.cn";

    /**
     * The next page to fetch. It is set from the caller's url only at index 0 and later from the
     * next-page link, so the url argument is ignored for later pages.
     */
    String pageUrl;

    public JYTopicListAdapter(Context context) {
        super(context);
        // Rows show text only, and parseItem sets no image or summary.
        setTextOnly(true);
    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        TopicListItem nti = (TopicListItem) getListItem(position);

        Bundle bundle = JYTopicContentActivity.createBundle(nti.title);
        // The article URL is stored under the key read from the R.string.url resource, which the
        // content activity reads back.
        bundle.putString(AppUtil.getString(R.string.url), nti.url);
        AppUtil.startActivity(getContext(), JYTopicContentActivity.class, bundle);
    }

    @Override
    public Object loadPage(String url, int pageIndex) {
        if (pageIndex == 0) pageUrl = url;

        Document document = new HtmlParser(pageUrl, true).getDocument();
        Elements elements = document.select("div.list-page-con").first().select("ul.news-list-con > li");
        int length = elements.size();

        List<TopicListItem> items = new ArrayList<>();
        TopicListItem item;
        for (int i = 0; i < length; ++i) {
            item = parseItem(elements.get(i));
            if (item != null) items.add(item);
        }

        // Takes the first anchor whose text contains 下一页. Its href is site-relative, so BASE_URL
        // is prepended: an href of /x/2.html becomes BASE_URL followed by /x/2.html.
        Element anchor = document.select("a:contains(下一页)").first();
        if (anchor == null) {  // 没有下一页链接
            setLastPage();
        } else {
            pageUrl = String.format("%s%s", BASE_URL, anchor.attr("href"));
        }

        return items;
    }

    /**
     * Returns null for entries to skip: links that fail isDetailUrl and, when
     * UmengConfig.isRestricted() is true, titles containing 礼包.
     */
    TopicListItem parseItem(Element container) {
        TopicListItem nti = new TopicListItem();

        Element anchor = container.select("a").first();
        nti.url = anchor.attr("href");

        if (JYTopicContentActivity.isDetailUrl(nti.url)) {
            nti.title = anchor.text();
            if (UmengConfig.isRestricted() && nti.title.contains("礼包")) return null;

            try {
                // The date is optional. jsoup gives empty text for an empty selection, and any
                // exception leaves the date unset.
                nti.date = container.select("span.date").text();
            } catch (Exception e) {
            }

            return nti;
        }

        return null;
    }
}

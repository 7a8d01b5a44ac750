/*
 * Pages through the article list one page per loadPage call. Each call fetches pageUrl and turns
 * every dl.item into a row with link, title, optional date, image and summary. It then stores the
 * next-page href found by TopicItem.findLinkHref. Rows open TPYTopicContentActivity, passing the
 * title and URL in the bundle.
 */
package com.jalletia.zyzz.topic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ljl.zyzz.a.R;
import com.jalletia.topic.TopicItem;
import com.jalletia.util.AppUtil;
import com.jalletia.util.DataUtil;
import com.jalletia.util.HtmlParser;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TPYTopicListAdapter extends TopicItem {
    public static final String BASE_URL = "http://sy.pcgames.com.cn/zq/zyzz";

    String pageUrl;

    public TPYTopicListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        TopicListItem nti = (TopicListItem) getListItem(position);

        Bundle bundle = TPYTopicContentActivity.createBundle(nti.title);
        bundle.putString(AppUtil.getString(R.string.url), nti.url);
        AppUtil.startActivity(getContext(), TPYTopicContentActivity.class, bundle);
    }

    @Override
    public Object loadPage(String url, int pageIndex) {
        // url seeds pageUrl only for the first page; later calls follow the stored link.
        if (pageIndex == 0) pageUrl = url;

        List<TopicListItem> items = new ArrayList<>();
        Document document = new HtmlParser(pageUrl).getDocument();

        Elements elements = document.select("div.artList dl.item");
        int length = elements.size();
        for (int i = 0; i < length; ++i) {
            items.add(parseItem(elements.get(i)));
        }

        // pageUrl is overwritten even when no link exists, and an empty result from
        // DataUtil.isEmpty then ends the list.
        pageUrl = TopicItem.findLinkHref(document, "a", "下一页");
        if (DataUtil.isEmpty(pageUrl)) {
            setLastPage();
        }

        return items;
    }

    TopicListItem parseItem(Element container) {
        TopicListItem nti = new TopicListItem();

        Element element = container.select("i.i1 > a").first();
        nti.url = element.attr("href");
        nti.title = element.text();

        element = container.select("i.i2").first();
        // The date is optional and stays unset when i.i2 is absent.
        if (element != null) nti.date = element.text();

        // Finding the image is left to TopicItem.findImageUrl.
        nti.imageUrl = findImageUrl(container);

        element = container.select("i.i3").first();
        // Removes the 详细 link label from the summary text. A missing i.i3 throws.
        nti.summary = element.text().replace("详细", "");

        return nti;
    }
}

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
        // url is used only for page 0. Later pages follow the saved next-page href, so they must
        // load in order.
        if (pageIndex == 0) pageUrl = url;

        Document doc = new HtmlParser(pageUrl).getDocument();

        Elements elements = doc.f("div[id=topic_common_main_v2]").k().f("div.item");
        int length = elements.size();

        List<TopicListItem> items = new ArrayList<>();
        for (int i = 0; i < length; ++i) {
            items.add(parseItem(elements.b(i)));
        }

        Element a = doc.f("a:contains(下一页)").k();
        if (a == null) {
            setLastPage();
        } else {
            // Unlike the JY list, the href is stored as is, without BASE_URL.
            pageUrl = a.H("href");
        }

        return items;
    }

    /**
     * None of these fields has a try or a null check.
     */
    TopicListItem parseItem(Element container) {
        TopicListItem nti = new TopicListItem();

        Element eles = container.f("h2 > a").k();
        nti.url = eles.H("href");
        nti.title = eles.E();

        eles = container.f("img").k();
        nti.imageUrl = eles.H("src");

        eles = container.f("p").k();
        nti.summary = eles.E();

        eles = container.f("p.info").k();
        nti.date = normalizeInfo(eles.E());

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

/*
 * Scrapes a paged HTML list of entries into TopicListItem rows and opens a tapped row in
 * RWTVideoTopicContentActivity. loadPage fetches pageUrl and turns each li under ul.entry-list
 * into an item. It then stores the next-page link's href for the following call, or marks the list
 * finished. Only page 0 sets pageUrl from the url argument; later calls ignore that argument and
 * rely on being made in page order.
 */
package com.jalletia.zyzz.video;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ljl.zyzz.a.R;
import com.jalletia.topic.TopicItem;
import com.jalletia.util.AppUtil;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Paged entry list whose clicks open RWTVideoTopicContentActivity. pageUrl holds the next page's
 * address between loadPage calls.
 */
public class EntryListAdapter extends TopicItem {
    String pageUrl;

    public EntryListAdapter(Context c){
        super(c);
        setPagingEnabled(true);
    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int pos, long id) {
        TopicListItem item_input = (TopicListItem)getListItem(pos);
        Bundle b = RWTVideoTopicContentActivity.createBundle(item_input.title);
        // The link is stored under the key read from the R.string.url resource, alongside the
        // title bundle.
        b.putString(AppUtil.getString(R.string.url), item_input.url);

        AppUtil.startActivity(getContext(), RWTVideoTopicContentActivity.class, b);
    }

    @Override
    public Object loadPage(String url, int pageIndex) {
        if(pageIndex == 0){
            pageUrl = url;
        }

        List<TopicListItem> result = new ArrayList<TopicListItem>();
        Document document = new HtmlParser(pageUrl).getDocument();
        Elements arr = document.select("ul.entry-list > li");
        final int size = arr.size();
        for(int i = 0; i < size; ++i){
            result.add(parseEntry(arr.get(i)));
        }

        // The next-page link is found by its link text; if there is none, setLastPage stops
        // further loads.
        Element aPages = document.select("a:contains(下一页)").first();
        if(aPages == null){
            setLastPage();
        }else {
            pageUrl = aPages.attr("href");
        }

        return result;
    }

    TopicListItem parseEntry(Element entry) {
        TopicListItem item = new TopicListItem();
        // Each li must contain an a element and an em.entry-date element; otherwise first()
        // returns null and the whole page load throws.
        Element element = entry.select("a").first();
        item.url = element.attr("href");
        item.title = element.text();
        // Keep only the part of the title after the closing bracket
        if(item.title.contains("】")){
            item.title = StringUtil.substringAfter(item.title, "】");
        }
        item.date = entry.select("em.entry-date").first().text();
        return item;
    }
}

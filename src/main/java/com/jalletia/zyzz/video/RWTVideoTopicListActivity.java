/*
 * Video grid screen that scrapes a paged HTML video list and opens a tapped video in
 * RWTVideoTopicContentActivity. Its loader's loadPage fetches pageUrl and builds one TopicListItem
 * per li under ul.video_list, with thumbnail, title and link. It then saves the next-page href or
 * marks the last page. Page 0 seeds pageUrl from the url argument; later pages follow the stored
 * link, so calls must come in page order.
 */
package com.jalletia.zyzz.video;

import android.content.Context;
import android.os.Bundle;

import com.ljl.zyzz.a.R;
import com.jalletia.topic.TopicItem;
import com.jalletia.util.AppUtil;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtil;
import com.jalletia.video_topic.VideoTopicGridLoader;
import com.jalletia.video_topic.VideoTopicListActivity;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class RWTVideoTopicListActivity extends VideoTopicListActivity {
    @Override
    public VideoTopicGridLoader createAdapter() {
        return new RWTVideoTopicListAdapter(this);
    }

    /**
     * Pages through the video list. pageUrl holds the address of the next page between loadPage
     * calls.
     */
    class RWTVideoTopicListAdapter extends VideoTopicGridLoader {
        String pageUrl;

        public RWTVideoTopicListAdapter(Context c) {
            super(c);
        }

        @Override
        public void initItemView(VideoTopicItemView itemView) {
            // Item views need no extra setup
        }

        @Override
        public void onTopicClick(int i, TopicItem.TopicListItem item) {
            Bundle b = RWTVideoTopicContentActivity.createBundle(item.title);
            b.putString(AppUtil.getString(R.string.url), item.url);

            AppUtil.startActivity(getContext(), RWTVideoTopicContentActivity.class, b);
        }

        @Override
        public Object loadPage(String url, int pageIndex) {
            if (pageIndex == 0) {
                pageUrl = url;
            }

            Document root = new HtmlParser(pageUrl).getDocument();

            List<TopicItem.TopicListItem> result = new ArrayList<TopicItem.TopicListItem>();
            TopicItem.TopicListItem cur;

            for(final Element li : root.select("ul.video_list > li")){
                // The item is added before its fields are filled, so a row whose thumbnail can't
                // be read still appears, with imageUrl left unset.
                result.add(cur = new TopicItem.TopicListItem());
                // Any failure here, such as a missing em, is swallowed. For example, a style of
                // background-image:url(a.jpg); yields a.jpg.
                try {
                    //  <em style="background-image:url(...);">
                    cur.imageUrl = StringUtil.substringBetween(li.select("em").first().attr("style"), "(", ")");
                }catch(Exception e){
                }

                // A missing a element is not caught, unlike the thumbnail, and ends the whole page
                // load.
                Element elem = li.select("a").first();
                cur.title = elem.text();
                cur.url = elem.attr("href");
            }

            Element aPages = root.select("a:contains(下一页)").first();
            // A matching link that has no href also counts as the last page.
            if(aPages == null || !aPages.hasAttr("href")){
                setLastPage();
            }else{
                pageUrl = aPages.attr("href");
            }

            return result;
        }
    }
}

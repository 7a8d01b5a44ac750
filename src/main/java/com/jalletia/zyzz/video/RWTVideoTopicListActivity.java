package com.jalletia.zyzz.video;

import android.content.Context;
import android.os.Bundle;

import com.ljl.zyzz.a.R;
import com.jalletia.topic.TopicItem;
import com.jalletia.util.AppUtil;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.TextUtil;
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
     * Pages through the video list. pageUrl holds the address of the next page between parseList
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
            TopicItem.TopicListItem item_input = (TopicItem.TopicListItem)getItemAt(i);
            Bundle b = RWTVideoTopicContentActivity.buildArgs(item_input.title);
            b.putString(AppUtil.getString(R.string.url), item_input.url);

            AppUtil.startActivity(getContext(), RWTVideoTopicContentActivity.class, b);
        }

        @Override
        public Object parseList(String url, int pageIndex) {
            // Only page 0 uses the given url. Later pages fetch the next-page link saved by the
            // previous call.
            if (pageIndex == 0) {
                pageUrl = url;
            }

            Document root = new HtmlParser(pageUrl).parse();

            List<TopicItem.TopicListItem> result = new ArrayList<TopicItem.TopicListItem>();
            TopicItem.TopicListItem cur;

            Element ul = root;
            for(final Element li : ul.select("ul.video_list > li")){
                result.add(cur = new TopicItem.TopicListItem());
                // A missing or malformed thumbnail style only leaves imageUrl unset. The item is
                // still kept.
                try {
                    //  <em style="background-image:url(...);">
                    cur.imageUrl = TextUtil.between(li.select("em").k().attr("style"), "(", ")");
                }catch(Exception e){
                }

                Element elem = li.select("a").k();
                cur.title = elem.E();
                cur.url = elem.attr("href");
            }

            // A missing next-page link, or one without an href, ends paging. Otherwise its href is
            // fetched next.
            Element aPages = root.select("a:contains(下一页)").k();
            if(aPages == null || !aPages.hasAttr("href")){
                onNoMoreData();
            }else{
                pageUrl = aPages.attr("href");
            }

            return result;
        }
    }
}

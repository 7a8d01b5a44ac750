/*
 * Renders one article. parsePage fetches the URL and reads the title, info and body from the
 * topic_common_main_v2 block. It strips paragraphs containing 请继续关注 from the body and formats info
 * with KDBSTopicListAdapter.normalizeInfo so it matches the list rows. onCreate installs
 * KDBSTopicWebViewClient for clicks inside the article.
 */
package com.jalletia.zyzz.topic;

import android.os.Bundle;

import com.jalletia.topic.TopicContent;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class KDBSTopicDetailActivity extends TopicContentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLinkHandler(new KDBSTopicWebViewClient(this));
    }

    @Override
    public String processHtml(String s) {
        return s;
    }

    @Override
    public TopicContent.Result parsePage(String url, int pageIndex) throws Exception {
        TopicContent.Result result = new TopicContent.Result();

        Document document = new HtmlParser(url).getDocument();
        Element content = document.select("div[id=topic_common_main_v2]").first();

        try {
            result.title = content.select("h1").first().text();
        } catch (Exception e) {
            result.title = getDefaultTitle();
        }

        // This line is outside the try, so a missing info block makes parsePage throw.
        result.info = KDBSTopicListAdapter.normalizeInfo(content.select("div.info").first().text());

        Element body = content.select("div.body").first();
        // The matching paragraphs are removed from the parsed tree before html() serialises it, so
        // they never reach the displayed content.
        body.select("p:contains(请继续关注)").remove();
        result.content = body.html();

        return result;
    }
}

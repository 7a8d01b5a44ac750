/*
 * Shows one article, with pages decoded as GBK. parsePage loads the URL and, if the page has a
 * next-page link, reloads the _all variant so the whole article is in one document. The title and
 * info come from div.artCon and the content from td.wkbgtd. onCreate installs
 * TPYTopicWebViewClient.
 */
package com.jalletia.zyzz.topic;

import android.os.Bundle;

import com.jalletia.topic.TopicContent;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtil;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class TPYTopicContentActivity extends TopicContentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLinkHandler(new TPYTopicWebViewClient(this));
    }

    @Override
    public String processHtml(String s) {
        return s;
    }

    @Override
    public TopicContent.Result parsePage(String url, int pageIndex) throws Exception {
        TopicContent.Result result = new TopicContent.Result();

        Document page = new HtmlParser(url, "GBK").getDocument();
        // Every ".html" in url becomes "_all.html", so "123.html" turns into "123_all.html".
        if (page.select("a:contains(下一页)").first() != null) {
            // 全部在同一个页面中
            page = new HtmlParser(url.replace(".html", "_all.html"), "GBK").getDocument();
        }
        Element container = page.select("div.artCon").first();

        try {
            result.title = container.select("h1").first().text();
            result.info = container.select("p.info").first().text();
            // info is trimmed with StringUtil.substringFrom at the 来源 label. A failure in any of
            // these three lines resets the title to the default.
            result.info = StringUtil.substringFrom(result.info, "来源");
        } catch (Exception e) {
            result.title = getDefaultTitle();
        }

        // The content is read from the whole page rather than from the container, and outside the
        // try, so a missing td.wkbgtd throws.
        result.content = page.select("td.wkbgtd").first().html();

        return result;
    }
}

package com.jalletia.zyzz.topic;

import android.os.Bundle;

import com.jalletia.topic.TopicContent;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtil;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Detail screen for pages that isDetailUrl accepts. Links clicked inside the page go to
 * JYTopicWebViewClient.
 */
public class JYTopicContentActivity extends TopicContentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLinkHandler(new JYTopicWebViewClient(this));
    }

    @Override
    public String processHtml(String s) {
        return s;
    }

    @Override
    public TopicContent.Result parsePage(String s, int pageIndex) throws Exception {
        TopicContent.Result result = new TopicContent.Result();

        Document document = new HtmlParser(s, true).getDocument();
        Element container = document.f("div.atricle-page-con").k();

        // If the heading or the summary cannot be read, the default title is used and info stays
        // unset.
        try {
            result.title = container.f("h1").k().E();
            result.info = StringUtil.substringBetween(container.f("p.summary").k().L(), "九游", "<");
        } catch (Exception e) {
            result.title = getDefaultTitle();
        }

        result.content = document.f("div.text-con").k().L();

        return result;
    }

    /**
     * matches() must cover the whole string, so only numbered .html pages under /douhun/ on this
     * http host pass. An https link or a query string fails.
     */
    public static boolean isDetailUrl(String url) {
        return url.matches("http://www\\.9game\\.cn/douhun/[\\d]+\\.html");
    }
}

/*
 * Shows one article page from the site that isDetailUrl accepts. parsePage downloads the URL and
 * takes the title and the summary-derived info from the article header and the body HTML from the
 * text block. onCreate installs a link handler that reopens detail links in this same activity.
 * processHtml returns the HTML unchanged.
 */
package com.jalletia.zyzz.topic;

import android.os.Bundle;

import com.jalletia.topic.TopicContent;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtil;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class JYTopicContentActivity extends TopicContentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clicks inside the rendered article go to JYTopicWebViewClient, which opens only URLs
        // that isDetailUrl accepts.
        setLinkHandler(new JYTopicWebViewClient(this));
    }

    @Override
    public String processHtml(String s) {
        return s;
    }

    @Override
    public TopicContent.Result parsePage(String url, int pageIndex) throws Exception {
        TopicContent.Result result = new TopicContent.Result();

        Document document = new HtmlParser(url, true).getDocument();
        Element container = document.select("div.atricle-page-con").first();

        try {
            result.title = container.select("h1").first().text();
            // info is the summary HTML between the marker text and the next '<'. If the container,
            // the h1 or the summary is missing, a NullPointerException is thrown, and the catch
            // replaces the title with the default and leaves info unset.
            result.info = StringUtil.substringBetween(container.select("p.summary").first().html(), "九游", "<");
        } catch (Exception e) {
            result.title = getDefaultTitle();
        }

        // This line is outside the try, so a page without div.text-con throws, and the exception
        // propagates to the caller of parsePage.
        result.content = document.select("div.text-con").first().html();

        return result;
    }

    public static boolean isDetailUrl(String url) {
        // matches() must cover the whole string, so only plain-http URLs ending in a numeric .html
        // file under that path pass. A path ending in /douhun/123.html matches; the same URL with
        // a query string or https does not.
        return url.matches("http://www\\.9game\\.cn/douhun/[\\d]+\\.html");
    }
}

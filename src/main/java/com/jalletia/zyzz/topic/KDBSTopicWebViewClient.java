/*
 * Loads clicked links that match the numeric article path directly in the activity's web view
 * rather than through openPage. It returns true for every link.
 */
package com.jalletia.zyzz.topic;

import com.jalletia.util.MyWebView;

class KDBSTopicWebViewClient implements MyWebView.LinkHandler {
    final KDBSTopicDetailActivity activity;

    KDBSTopicWebViewClient(KDBSTopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLinkClicked(String url) {
        if (url.matches("http://www.ptbus.com/fff/[\\d]+/")) {
            activity.webView.loadPageUrl(url);
        }
        return true;
    }
}

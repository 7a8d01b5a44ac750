/*
 * Handles link clicks in the article view. Detail URLs open in the same activity through openPage,
 * and true is returned for every link, including ignored ones.
 */
package com.jalletia.zyzz.topic;

import com.jalletia.util.MyWebView;

class JYTopicWebViewClient implements MyWebView.LinkHandler {
    final JYTopicContentActivity activity;

    JYTopicWebViewClient(JYTopicContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLinkClicked(String url) {
        if (JYTopicContentActivity.isDetailUrl(url)) {
            activity.openPage(url);
        }
        return true;
    }
}

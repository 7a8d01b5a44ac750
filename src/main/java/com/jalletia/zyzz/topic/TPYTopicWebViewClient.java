/*
 * Opens clicked links whose path starts with two numeric segments in the same activity, with
 * [\d\D]* accepting any remainder of the URL. It returns true for every link.
 */
package com.jalletia.zyzz.topic;

import com.jalletia.util.MyWebView;

class TPYTopicWebViewClient implements MyWebView.LinkHandler {
    final TPYTopicContentActivity activity;

    TPYTopicWebViewClient(TPYTopicContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLinkClicked(String url) {
        if (url.matches("http://sy\\.pcgames\\.com\\.cn/[\\d]+/[\\d]+[\\d\\D]*")) {
            activity.openPage(url);
        }
        return true;
    }
}

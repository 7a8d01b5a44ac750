/*
 * Hands each link a MyWebView would load to its linkHandler; true stops the load, and with no
 * handler the WebView loads the link itself.
 */
package com.jalletia.util;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class LinkWebViewClient extends WebViewClient {
	final MyWebView view;

	LinkWebViewClient(MyWebView view) {
		this.view = view;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		return view.linkHandler != null && view.linkHandler.onLinkClicked(url);
	}
}

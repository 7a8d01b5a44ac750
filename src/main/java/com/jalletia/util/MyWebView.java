/*
 * A web view with JavaScript turned on whose WebViewClient is a LinkWebViewClient given this view;
 * it keeps the LinkHandler set by setLinkHandler.
 */
package com.jalletia.util;

import android.content.Context;
import android.webkit.WebView;

/**
 * A web view whose tapped links go to its LinkHandler; without one a link loads in this view.
 */
public class MyWebView extends WebView {
	public interface LinkHandler {
		/**
		 * Returns true when the link is taken care of, so the view does not load it.
		 */
		boolean onLinkClicked(String url);
	}

	/**
	 * Null until setLinkHandler is called.
	 */
	LinkHandler linkHandler;

	public MyWebView(Context context) {
		super(context);
		// Article pages embed video players, which need scripts.
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new LinkWebViewClient(this));
	}

	public void setLinkHandler(LinkHandler handler) {
		this.linkHandler = handler;
	}

	/**
	 * Shows the page at url itself in this view.
	 */
	public void loadPageUrl(String url) {
		// Calls loadUrl directly, without going through the link handler.
		loadUrl(url);
	}
}

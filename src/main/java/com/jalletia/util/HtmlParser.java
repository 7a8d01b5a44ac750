/*
 * Downloads a page and returns it as a jsoup Document by one of two paths. With no charset it uses
 * jsoup's own connection, which can send a phone user agent. With a charset it decodes a plain URL
 * stream using that charset. The mobile flag only affects the first path, since the charset
 * constructor leaves it false.
 */
package com.jalletia.util;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Fetches a page and parses it with jsoup. Call it off the main thread; a failed fetch throws an
 * unchecked exception.
 */
public class HtmlParser {
	static final String MOBILE_AGENT = "Mozilla/5.0 (Linux; Android 4.4; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Mobile Safari/537.36";
	final String url;
	final String charset;
	boolean mobile;

	public HtmlParser(String url) {
		this(url, null);
	}

	/**
	 * With mobile true the page is asked for as a phone browser asks, for sites that serve their
	 * mobile markup by user agent.
	 */
	public HtmlParser(String url, boolean mobile) {
		this(url, null);
		this.mobile = mobile;
	}

	/**
	 * For pages whose charset the server does not declare, e.g. "GBK".
	 */
	public HtmlParser(String url, String charset) {
		this.url = url;
		this.charset = charset;
	}

	public Document getDocument() {
		try {
			if (charset == null) {
				Connection connection = Jsoup.connect(url);
				if (mobile) {
					connection.userAgent(MOBILE_AGENT);
				}
				return connection.get();
			}
			// try-with-resources closes the stream after parsing; the url is passed as the base
			// URI so that relative links resolve.
			try (InputStream in = new URL(url).openStream()) {
				return Jsoup.parse(in, charset, url);
			}
		} catch (IOException e) {
			throw new IllegalStateException(url, e);
		}
	}
}

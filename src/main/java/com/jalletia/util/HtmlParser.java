package com.jalletia.util;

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
	final String url;
	final String charset;

	public HtmlParser(String url) {
		this(url, (String) null);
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
				return Jsoup.connect(url).get();
			}
			try (InputStream in = new URL(url).openStream()) {
				return Jsoup.parse(in, charset, url);
			}
		} catch (IOException e) {
			throw new IllegalStateException(url, e);
		}
	}
}

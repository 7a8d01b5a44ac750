/*
 * Shares one static HTTP server and its page table across the tests that load topic lists and
 * articles. start must run before the screen makes requests: it serves PAGES and sets the JVM's
 * http proxy to itself, so the app's requests for any host reach it; stop, called in a finally,
 * restores the proxy settings and empties PAGES and misses for the next test. waitFor polls while
 * moving the main looper's clock, and checkList and checkContent build on it.
 */
package com.jalletia.topic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

/** Serves PAGES (keyed by request URI) on 127.0.0.1, as the http proxy too, and checks lists and article screens. */
public class TopicPages {
	/**
	 * Keyed by the full request URI, which through a proxy is the absolute URL.
	 */
	public static final Map<String, String> PAGES = new HashMap<>();
	/**
	 * Every URI asked for with no page, in order; checkList expects it to stay empty.
	 */
	public static final List<String> misses = new ArrayList<>();
	static HttpServer server;

	public static void start() throws Exception {
		// Port 0 takes any free port; start sets the proxy to whichever was chosen.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			String page = PAGES.get(ex.getRequestURI().toString());
			// An unknown URI is recorded and answered with a 404 and an empty body.
			if (page == null) misses.add(ex.getRequestURI().toString());
			byte[] body = (page == null ? "" : page).getBytes("UTF-8");
			ex.getResponseHeaders().add("Content-Type", "text/html; charset=UTF-8");
			ex.sendResponseHeaders(page == null ? 404 : 200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
	}

	public static void stop() {
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		PAGES.clear();
		misses.clear();
	}

	public static void waitFor(BooleanSupplier ok) throws Exception {
		// Up to 250 rounds of 20 ms, about 5 s, each also moving the looper clock 20 ms so delayed
		// posts run; the final assert fails the test if the condition never held.
		for (int i = 0; i < 250 && !ok.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		assertTrue(ok.getAsBoolean());
	}

	public static <T extends View> T find(View v, Class<T> c) {
		// Returns v itself when it matches, else the first match depth-first, else null.
		if (c.isInstance(v)) return c.cast(v);
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			T found = find(((ViewGroup) v).getChildAt(i), c);
			if (found != null) return found;
		}
		return null;
	}

	/** Waits for all pages of the list, asks for no page more, taps the first item: the started screen's intent. */
	public static Intent checkList(TopicItem list, String... titles) throws Exception {
		waitFor(() -> list.items.size() == titles.length && !list.loading && list.lastPage);
		// The extra 200 ms lets a request for one page too many show up in misses before the
		// check.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(titles.length, list.items.size());
		for (int i = 0; i < titles.length; i++) assertEquals(titles[i], ((TopicItem.TopicListItem) list.getListItem(i)).title);
		assertEquals("[]", misses.toString());
		// The item click starts the article screen; its intent is returned for checkContent.
		list.performItemClick(null, 0, 0);
		return shadowOf((Activity) list.getContext()).getNextStartedActivity();
	}

	/** Starts the article screen and waits for its web view to show TITLE, INFO and BODY. */
	@SuppressWarnings("unchecked")
	public static TopicContentActivity checkContent(Intent intent) throws Exception {
		Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		TopicContentActivity a = (TopicContentActivity) Robolectric.buildActivity(c, intent).setup().get();
		waitFor(() -> shadowOf(a.webView).getLastLoadDataWithBaseURL() != null);
		String html = shadowOf(a.webView).getLastLoadDataWithBaseURL().data;
		// (?s) lets . cross line breaks: TITLE in an h3, then INFO, a closing p, then BODY.
		assertTrue(html, html.matches("(?s)<h3>TITLE</h3>.*INFO.*</p>.*BODY.*"));
		return a;
	}
}

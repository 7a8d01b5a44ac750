/*
 * Reads the page URL extra, cuts the video id out of it, and renders a small HTML body with a
 * player iframe and a description paragraph into a WebView. showPage rebuilds that HTML from
 * videoId and description every time, so a change to description shows once showPage runs again.
 * startLoadMore fetches the description from the page's description meta tag in an AsyncTask, with
 * loading keeping fetches to one at a time. Subclasses can wrap the web view through
 * createContentView.
 */
package com.jalletia.video_topic;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.R;
import com.jalletia.util.StringUtil;

import org.jsoup.nodes.Element;

/**
 * The video screen: its web view shows the player of the video whose page is the url extra (the id
 * is the page's "id_…" part), and under it the page's description.
 */
public class VideoTopicContentActivity extends MyPageActivity {
	/**
	 * The players the screen can show, each with its address for a video id.
	 */
	public enum VideoNodeType {
		/**
		 * The video id is appended to this prefix to form the iframe's src.
		 */
		TYPE_YOUKU("http://player.youku.com/embed/");

		final String playerUrl;

		VideoNodeType(String playerUrl) {
			this.playerUrl = playerUrl;
		}
	}

	static final String DESCRIPTION = "meta[name=description]";

	public static Element createVideoNode(VideoNodeType type, String id) {
		// For example, id "abc" gives a src of playerUrl followed by "abc", with the frame 100%
		// wide and 240 high.
		return new Element("iframe").attr("src", type.playerUrl + id).attr("width", "100%")
				.attr("height", "240").attr("frameborder", "0").attr("allowfullscreen", "allowfullscreen");
	}

	String pageUrl;
	String videoId;
	/**
	 * Starts empty, so showPage can render before any fetch completes.
	 */
	String description = "";
	/**
	 * True only while a description fetch runs; YKVideoTopicContentActivity reads it to drive its
	 * refresh bar.
	 */
	boolean loading;
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageUrl = getIntent().getStringExtra(AppUtil.getString(R.string.url));
		// For example, ".../id_XYZ.html" gives "XYZ"; if either marker is missing, the whole URL
		// is used as the id.
		videoId = StringUtil.substringBetween(pageUrl, "id_", ".html");
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		setContentView(createContentView(webView));
		// Handed to VideoTopicContentRefresher through post, so it runs on the main thread after
		// onCreate has set the content view.
		webView.post(new VideoTopicContentRefresher(this));
	}

	/**
	 * The view the screen shows around the web view.
	 */
	protected View createContentView(WebView webView) {
		return webView;
	}

	/**
	 * Shows the player again, with the description had so far; clear drops the description.
	 */
	public void startRefresh(boolean clear) {
		if (clear) {
			description = "";
		}
		showPage();
	}

	/**
	 * Fetches the description from the video's page off the main thread, one fetch at a time;
	 * with showProgress the page says it is loading meanwhile.
	 */
	public void startLoadMore(boolean showProgress) {
		if (loading) {
			return;
		}
		loading = true;
		if (showProgress) {
			// This interim text is replaced in onPostExecute by the result or by the failure text.
			description = "加载中…";
			showPage();
		}
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				try {
					// With no description meta tag, attr returns an empty string, which shows as
					// an empty paragraph rather than the failure text.
					return new HtmlParser(pageUrl).getDocument().select(DESCRIPTION).attr("content");
				} catch (Exception e) {
					AppUtil.logError("load video page fail: " + pageUrl, e);
					return null;
				}
			}

			@Override
			protected void onPostExecute(String result) {
				// Cleared before showPage, so a subclass that reads loading inside showPage sees
				// the fetch as finished.
				loading = false;
				description = result == null ? "简介加载失败" : result;
				showPage();
			}
		}.execute();
	}

	void showPage() {
		Element body = new Element("body");
		body.appendChild(createVideoNode(VideoNodeType.TYPE_YOUKU, videoId));
		// text() escapes the description, so any markup in it shows as plain text.
		body.appendElement("p").text(description);
		// The HTML is built anew on every call, so the player iframe reloads each time the page is
		// shown again.
		webView.loadDataWithBaseURL(null, body.outerHtml(), "text/html", "utf-8", null);
	}
}

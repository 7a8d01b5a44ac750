/*
 * Base of every article screen. onCreate reads the url extra and builds a 收藏 button above a web
 * view that takes the remaining height. It then runs parsePage in a background AsyncTask and hands
 * the result to showTopic on the main thread. showTopic escapes the title and info, places
 * processHtml's output after them, and loads the whole with the article url as base. Subclasses
 * supply parsePage and may override processHtml, getDefaultTitle and the link handler.
 */
package com.jalletia.topic;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyWebView;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;

/**
 * An article screen: it reads the article at its url extra with parsePage, off the main thread,
 * and shows the title, the info line and the content (after processHtml) in webView. Its 收藏
 * button keeps the article in the saved list.
 */
public abstract class TopicContentActivity extends MyPageActivity {
	public MyWebView webView;
	String url;
	/**
	 * Starts as the page title and is replaced by the parsed title, so 收藏 saves whichever title is
	 * shown when tapped.
	 */
	String shownTitle;

	/**
	 * Starts the content screen of the class named screen on the article at url.
	 */
	public static void open(Context context, String screen, String title, String url) {
		// A class name given as a string lets a saved row reopen the exact subclass that stored
		// it. The title goes through createBundle like other pages.
		Intent intent = new Intent().setClassName(context, screen);
		intent.putExtras(createBundle(title));
		intent.putExtra(AppUtil.getString(R.string.url), url);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		url = getIntent().getStringExtra(AppUtil.getString(R.string.url));
		shownTitle = getDefaultTitle();
		Button save = new Button(this);
		save.setText("收藏");
		save.setOnClickListener(new SaveTopicClickListener(this));
		webView = new MyWebView(this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.RIGHT);
		layout.addView(save, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Height 0 with weight 1 gives the web view all the space left under the button.
		layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(layout);
		new AsyncTask<Void, Void, TopicContent.Result>() {
			@Override
			protected TopicContent.Result doInBackground(Void... params) {
				try {
					// Any exception from parsePage is logged and becomes null, which showTopic
					// reports with the 加载失败 toast.
					return parsePage(url, 0);
				} catch (Exception e) {
					AppUtil.logError("load topic fail: " + url, e);
					return null;
				}
			}

			@Override
			protected void onPostExecute(TopicContent.Result result) {
				showTopic(result);
			}
		}.execute();
	}

	/**
	 * Reads the article at url; runs off the main thread.
	 */
	public abstract TopicContent.Result parsePage(String url, int pageIndex) throws Exception;

	/**
	 * Rewrites the content HTML before it is shown.
	 */
	public String processHtml(String html) {
		return html;
	}

	public void setLinkHandler(MyWebView.LinkHandler handler) {
		webView.setLinkHandler(handler);
	}

	public String getDefaultTitle() {
		return getPageTitle();
	}

	/**
	 * Opens url in a new screen of this class.
	 */
	public void openPage(String url) {
		open(this, getClass().getName(), getDefaultTitle(), url);
	}

	void showTopic(TopicContent.Result result) {
		if (result == null) {
			ToastUtil.show(this, "加载失败");
			return;
		}
		shownTitle = result.title;
		setTitle(result.title);
		// encode HTML-escapes the title and info and turns a null into an empty string. The
		// content is inserted as HTML after processHtml.
		String html = String.format("<h3>%s</h3><p style=\"color:#888888\">%s</p>%s", encode(result.title),
				encode(result.info), processHtml(result.content));
		// Using the article address as base lets relative links and images in the content resolve
		// against it.
		webView.loadDataWithBaseURL(url, html, "text/html", "utf-8", null);
	}

	static String encode(String text) {
		return text == null ? "" : TextUtils.htmlEncode(text);
	}
}

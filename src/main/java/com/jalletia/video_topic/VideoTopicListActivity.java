/*
 * The base class for video list screens. createArgs packs a title and URL into the bundle that
 * launch passes to the activity. onCreate reads the URL back under the same R.string.url key and
 * hands it to the grid returned by createAdapter. Subclasses choose the grid, and with it how
 * pages are parsed.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.R;

/**
 * A titled grid of videos loaded from the URL in the extras; the subclass's grid parses the pages.
 */
public abstract class VideoTopicListActivity extends MyPageActivity {

	public static Bundle createArgs(String title, String url) {
		Bundle b = createBundle(title);
		b.putString(AppUtil.getString(R.string.url), url);
		return b;
	}

	public static void launch(Context context, Class<?> cls, String title, String url) {
		AppUtil.startActivity(context, cls, createArgs(title, url));
	}

	public abstract VideoTopicGridLoader createAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// createAdapter is called on every onCreate, so each new instance of the activity gets a
		// fresh grid that fetches again from page 0.
		VideoTopicGridLoader grid = createAdapter();
		setContentView(grid);
		grid.load(getIntent().getStringExtra(AppUtil.getString(R.string.url)));
	}
}

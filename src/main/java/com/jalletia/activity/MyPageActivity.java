/*
 * createBundle and getPageTitle share the TITLE key. Subclasses add their own extras to the bundle
 * createBundle returns.
 */
package com.jalletia.activity;

import android.os.Bundle;
import android.view.View;

import com.jalletia.chat.Comment;
import com.jalletia.umeng.MyCommentView;

/**
 * A page opened with a title: createBundle makes its extras, and the title is shown in the bar.
 */
public class MyPageActivity extends MyFragmentActivity {
	static final String TITLE = "page_title";

	public static Bundle createBundle(String title) {
		Bundle bundle = new Bundle();
		bundle.putString(TITLE, title);
		return bundle;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without the extra, the activity keeps its default title.
		if (getPageTitle() != null) {
			setTitle(getPageTitle());
		}
	}

	public String getPageTitle() {
		return getIntent().getStringExtra(TITLE);
	}

	/**
	 * Shows the page with the comments of the topic below it.
	 */
	public void setPageWithComment(View page, Comment.Topic topic) {
		MyCommentView commentView = new MyCommentView(this);
		// The content is set before the topic. The whole comment view then becomes the screen, so
		// the tab-bar handling in setContentView still applies.
		commentView.setContent(page);
		commentView.setTopic(topic);
		setContentView(commentView);
	}
}

/*
 * Click handler of the bar built by TopicSearchActivity. It trims the box's text and refuses an
 * empty or whitespace-only search with a toast. Otherwise it starts searchActivity with the words
 * as the page title and siteUrl under the url key, where RWTTopicSearchActivity reads them back.
 */
package com.jalletia.topic;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;

/**
 * Opens the search screen with the words as its title and the site under the url key.
 */
class SearchClickListener implements View.OnClickListener {
	final EditText box;
	final String siteUrl;
	final Class<?> searchActivity;

	SearchClickListener(EditText box, String siteUrl, Class<?> searchActivity) {
		this.box = box;
		this.siteUrl = siteUrl;
		this.searchActivity = searchActivity;
	}

	@Override
	public void onClick(View v) {
		String words = box.getText().toString().trim();
		if (words.length() == 0) {
			ToastUtil.show(v.getContext(), "请输入搜索内容");
			return;
		}
		Bundle bundle = MyPageActivity.createBundle(words);
		bundle.putString(AppUtil.getString(R.string.url), siteUrl);
		AppUtil.startActivity(v.getContext(), searchActivity, bundle);
	}
}

/*
 * Sub-activity that shows a web view opened at the URL passed in the intent under the url key,
 * padded on all four sides by the dp10 dimension.
 */
package com.jalletia.zyzz;

import android.os.Bundle;

import com.ljl.zyzz.a.R;
import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.topic.TopicWebView;
import com.jalletia.util.AppUtil;

public class BDGiftMainSubActivity extends MyMainSubActvity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra(AppUtil.getString(R.string.url));
		TopicWebView web = new TopicWebView(this);
		web.openUrl(url);
		int padding = AppUtil.getDimension(R.dimen.dp10);
		web.setPadding(padding, padding, padding, padding);
		setContentView(web);
	}

}

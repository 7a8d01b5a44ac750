/*
 * Shows a list of keywords handed over through the launching intent. buildArguments stores the
 * KeywordListArgs in the bundle under the activity_data key, and onCreate reads them back under
 * that same key. onCreate then gives the keywords to the subclass's view and shows it.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.KeywordListView;
import com.jalletia.util.R;
import com.jalletia.util.StringKeys;

/**
 * 显示视频关键字列表的Activity。
 */
public abstract class SKVideoKeywordListActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Expects the intent extras to come from buildArguments; any other launch leaves no args
		// to read.
		KeywordListView.KeywordListArgs args = (KeywordListView.KeywordListArgs) 
				getIntent().getSerializableExtra(StringKeys.getString(R.string.activity_data));
		KeywordListView view = createContentView();
		view.setKeywords(args.keywords);
		setContentView(view);
	}
	
	/**
	 * Subclasses create the view shown by this activity.
	 */
	public abstract KeywordListView createContentView();

	
	public static Bundle buildArguments(
			Context context, 
			String title, 
			KeywordListView.KeywordListArgs args) {
		Bundle b = createBundle(title);
		b.putSerializable(
				StringKeys.getString(R.string.activity_data), 
				args);
		return b;
	}

}

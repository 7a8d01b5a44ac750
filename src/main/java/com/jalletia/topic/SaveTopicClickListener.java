/*
 * Handles the 收藏 button. It records the screen's shown title, its url and its concrete class name,
 * so the saved entry can reopen the same screen type, then confirms with a toast.
 */
package com.jalletia.topic;

import android.view.View;

import com.jalletia.util.ToastUtil;

class SaveTopicClickListener implements View.OnClickListener {
	final TopicContentActivity activity;

	SaveTopicClickListener(TopicContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SavedTopicListActivity.save(activity.shownTitle, activity.url, activity.getClass().getName());
		ToastUtil.show(activity, "已收藏");
	}
}

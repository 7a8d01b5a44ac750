/*
 * Forwards taps on a TopicItem to its onItemClicked only when the position is inside items.
 * Subclasses can then cast getListItem(position) without checking bounds.
 */
package com.jalletia.topic;

import android.view.View;
import android.widget.AdapterView;

class TopicItemClickListener implements AdapterView.OnItemClickListener {
	final TopicItem list;

	TopicItemClickListener(TopicItem list) {
		this.list = list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The footer row under the items is not an article.
		if (position < list.items.size()) {
			list.onItemClicked(parent, view, position, id);
		}
	}
}

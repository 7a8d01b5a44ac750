/*
 * Builds the video tab page as a video topic list that loads the query for a keyword made of a
 * fixed prefix, a full-width space and the hero's name.
 */
package com.dramevel.hero;

import android.view.View;

import com.jalletia.util.TabPagerView;
import com.jalletia.video_topic.SKVideoTopicListActivity;
import com.dramevel.hero.HeroInfoActivity.HeroInfoView.HeroInfo;

class VideoTabFactory implements TabPagerView.PageFactory {
	private final HeroInfo info;
	final HeroViewPager pager;

	VideoTabFactory(HeroViewPager pager, HeroInfo info) {
		this.pager = pager;
		this.info = info;
	}

	@Override
	public View createView() {
		SKVideoTopicListActivity.VideoTopicListView video = new SKVideoTopicListActivity.VideoTopicListView(pager.getContext());
		video.load(SKVideoTopicListActivity.Query.fromKeyword("自由之战　" + info.name));
		return video;
	}
}

/*
 * Lists videos for a hero by building a tag-page address from the hero name plus a fixed suffix,
 * URL-encoding it, and having an entry list view load that page as the activity's content.
 */
package com.dramevel.hero;

import android.os.Bundle;

import com.ljl.zyzz.a.R;
import com.jalletia.activity.MyPageTabSubActiity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.StringUtil;
import com.dramevel.hero.HeroInfoActivity.HeroInfoView.HeroInfo;
import com.jalletia.zyzz.video.EntryListAdapter;

public class HeroVideoListActivity extends MyPageTabSubActiity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HeroInfo heroInfo = (HeroInfo) getIntent().getSerializableExtra(AppUtil.getString(R.string.activity_data));
		// Encoded before formatting so a name with non-ASCII characters forms a valid path
		// segment.
		String heroName = StringUtil.urlEncode(heroInfo.name + "视频");
		String url = String.format("http://zyzz.appgame.com/tag/%s", heroName);
		EntryListAdapter view = new EntryListAdapter(this);
		view.load(url);
		setContentView(view);
	}
}

/*
 * Shows a hero's usage tips as title and content lines: the activity reads the hero from its
 * intent extra, and the view adds up to four rows, one per tip field, under an icon title. Empty
 * fields are left out, so a hero with no tips shows only the title.
 */
package com.dramevel.hero;

import android.content.Context;
import android.os.Bundle;

import com.ljl.zyzz.a.R;
import com.jalletia.activity.MyPageTabSubActiity;
import com.jalletia.title_container.TitleIconTextInCenter;
import com.jalletia.title_container.TitleTextLineAlignRight;
import com.jalletia.util.AppUtil;
import com.jalletia.util.DataUtil;
import com.dramevel.hero.HeroInfoActivity.HeroInfoView.HeroInfo;

public class HeroTechniqueActivity extends MyPageTabSubActiity {

	int padding = AppUtil.getDimension(R.dimen.normal_spacing);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HeroInfo info = (HeroInfo) getIntent().getSerializableExtra(AppUtil.getString(R.string.activity_data));
		TechniqueView view = new TechniqueView(this);
		view.bind(info);
		
		setPageView(view);
	}
	
	public static class TechniqueView extends TitleTextLineAlignRight {

		public TechniqueView(Context context) {
			super(context);
			TitleIconTextInCenter panelTitleView = new TitleIconTextInCenter(getContext());
			panelTitleView.setTitle("使用技巧");
			panelTitleView.setIcon(R.drawable.hero_story);
			addView(panelTitleView);
		}

		public void bind(HeroInfo info) {
			addRow("对线技巧", info.counterSkill);
			addRow("团战技巧", info.teamSkill);
			addRow("操作技巧", info.operateSkill);
			addRow("圣石搭配", info.rock);
		}

		/**
		 * Title and content are added as a pair or not at all, so a heading never appears without
		 * its text.
		 */
		void addRow(String title, String content) {
			if (DataUtil.isEmpty(content)) {
				return;
			}
			addTitle(title);
			addContent(content);
		}
	}
}

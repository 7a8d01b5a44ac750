/*
 * Shows a hero's talent page: the activity reads the hero from its intent extra and hands it to a
 * talent view, which can also be built directly as a tab page. The view lays out a hero icon, a
 * talent-point block filled from the hero's talent text, and a talent block whose radio group
 * lists the talent table's rows for that hero. Those rows reach the view as image-text items
 * through a cursor callback, and a radio listener bound to the view is given to the group.
 */
package com.dramevel.hero;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.ljl.zyzz.a.R;
import com.jalletia.activity.MyPageTabSubActiity;
import com.jalletia.title_container.TitleTextLineAlignRight;
import com.jalletia.util.AppUtil;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextRadioGroup;
import com.jalletia.util.InfoBlock;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;
import com.dramevel.hero.HeroInfoActivity.HeroInfoView.HeroInfo;

import java.util.ArrayList;

public class HeroTalentActivity extends MyPageTabSubActiity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HeroInfo info = (HeroInfo) getIntent().getSerializableExtra(AppUtil.getString(R.string.activity_data));
		TalentView view = new TalentView(this);
		view.bind(info);
		
		setPageView(view);
	}

	public static class TalentRecord {
		String level;
		String name;
		String effect;
		int icon;

		/**
		 * Maps one talent row by column name; the icon column is resolved to a drawable resource
		 * id rather than kept as text.
		 */
		public static TalentRecord fromCursor(Cursor c) {
			TalentRecord record = new TalentRecord();
			record.level = MyDBManager.getString(c, "level");
			record.name = MyDBManager.getString(c, "name");
			record.effect = MyDBManager.getString(c, "effect");
			record.icon = MyDBManager.getDrawableId(c, "icon");
			return record;
		}

	}
	
	public static class TalentView extends MyLinearLayout {
		HeroIconView iconView;
		ImageTextRadioGroup radioGroup;
		InfoBlock talentAddBlock;
		InfoBlock talentBlock;
		TextView levelText;
		TextView effectText;
		
		public TalentView(Context context) {
			super(context);
			setContentLayout(R.layout.hero_talent_view);
			setGravity(Gravity.CENTER_HORIZONTAL);
			iconView = (HeroIconView) findViewById(R.id.hero_icon);
			// The level and effect lines start with empty text and sit in their own row inside the
			// radio group, added before setItems runs.
			TitleTextLineAlignRight talentAddView = new TitleTextLineAlignRight(getContext());
			talentAddView.setBackgroundResource(R.drawable.transparent);
			levelText = talentAddView.addTitle("");
			effectText = talentAddView.addContent("");
			
			radioGroup = new ImageTextRadioGroup(getContext());
			radioGroup.setScrollEnabled(false);
			radioGroup.addView(talentAddView);
			
			talentBlock = (InfoBlock) findViewById(R.id.talent);
			talentBlock.setIcon(R.drawable.talents);
			talentBlock.setTitle("英雄天赋");
			talentBlock.setContent(radioGroup);
			
			talentAddBlock = (InfoBlock) findViewById(R.id.talent_add);
			talentAddBlock.setIcon(R.drawable.talents);
			talentAddBlock.setTitle("天赋加点");
		}
		
		public void bind(HeroInfo info) {
			iconView.showHero(info);
			talentAddBlock.setText(info.talent);
			ArrayList<ImageText.Item> records = loadTalents(info.name);
			// the talent block is hidden when the hero has no talents
			AppUtil.setGone(talentBlock, records.size() == 0);
			radioGroup.setItems(0, records, 3, new TalentRadioListener(this));
		}
		
		ArrayList<ImageText.Item> loadTalents(String name) {
			// bind reads size() from the returned list right away, so this relies on query calling
			// the callback for every row before it returns; a hero with no talent rows yields an
			// empty list.
			final ArrayList<ImageText.Item> records = new ArrayList<ImageText.Item>();
			String sql = "select * from talent where hero = " + MyDBManager.quote(name);
			MyDBManager.query(sql, new TalentCursorCallback(this, records));
			return records;
		}
	}
}

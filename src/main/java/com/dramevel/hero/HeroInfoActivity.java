/*
 * Shows a hero's profile and skills. onCreate reads a HeroInfo from the intent, and HeroInfoView
 * shows the hero icon and a skill selector built from the hero's hero_skill rows. HeroInfo is
 * filled column by column from a hero row and is Serializable so it can travel in intents;
 * HeroSkill maps one hero_skill row. The constructor lays out the skill section once, and showHero
 * fills only the icon and the selector.
 */
package com.dramevel.hero;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.ljl.zyzz.a.R;
import com.jalletia.activity.MyPageTabSubActiity;
import com.jalletia.title_container.TitleIconTextAlignRight;
import com.jalletia.title_container.TitleTextLineAlignRight;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextRadioGroup;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class HeroInfoActivity extends MyPageTabSubActiity {
	
	public static class HeroInfoView extends MyLinearLayout {
		/**
		 * Most fields hold raw column text; only iconRes and attrIconRes are resolved to drawable
		 * ids when a row is loaded.
		 */
		public static class HeroInfo implements Serializable {
			private static final long serialVersionUID = 1L;
			public String name;
			public String operateSkill;
			public String counterSkill;
			public String teamSkill;
			public String rock;
			public String talent;
			public String info;
			public String diamond;
			public String gold;
			public String skillAdd;
			public String attr;
			public String bg;
			public String position;
			public String nickname;
			public String cmtKey;
			public int iconRes;
			public int attrIconRes;
			
			/**
			 * Key built from cmt_key, e.g. "x" gives "hero_x".
			 */
			public String getKey() {
				return "hero_" + cmtKey;
			}
			
			/**
			 * The attribute icon is looked up by the icon name plus "_attr", so icon "abc" also
			 * needs a drawable named "abc_attr".
			 */
			public void loadFromCursor(Cursor itemCursor) {
				String iconName = MyDBManager.getString(itemCursor, "icon");
				iconRes = AppUtil.getDrawableId(iconName);
				iconName = iconName + "_attr";
				attrIconRes = AppUtil.getDrawableId(iconName);
				name = MyDBManager.getString(itemCursor, "name");
				operateSkill = MyDBManager.getString(itemCursor, "caozuo_skill");
				counterSkill = MyDBManager.getString(itemCursor, "duixian_skill");
				teamSkill = MyDBManager.getString(itemCursor, "tuanzhan_skill");
				rock = MyDBManager.getString(itemCursor, "rock");
				talent = MyDBManager.getString(itemCursor, "talent");
				info = MyDBManager.getString(itemCursor, "info");
				diamond = MyDBManager.getString(itemCursor, "get_diamond");
				gold = MyDBManager.getString(itemCursor, "get_gold");
				skillAdd = MyDBManager.getString(itemCursor, "skill_add");
				position = MyDBManager.getString(itemCursor, "position");
				bg = MyDBManager.getString(itemCursor, "bg");
				// Full-width semicolons become line breaks, so "a；b" is stored as two lines.
				attr = MyDBManager.getString(itemCursor, "attr").replace("；", "\n");
				nickname = MyDBManager.getString(itemCursor, "nickname");
				cmtKey = MyDBManager.getString(itemCursor, "cmt_key");
			}

			/**
			 * name is set before the query, so the returned hero carries it even when no hero row
			 * matches; the other fields are left to the row collector.
			 */
			public static HeroInfo queryByName(String name) {
				HeroInfo hero = new HeroInfo();
				hero.name = name;
				String sqlFormat = "select * from hero where name = %s";
				String sql = String.format(sqlFormat, MyDBManager.quote(name));
				MyDBManager.query(sql, new HeroInfoRowCollector(hero));
				return hero;
			}
			
			/**
			 * Runs a fresh hero_skill query and returns a new list on every call.
			 */
			public ArrayList<ImageText.Item> getSkills() {
				ArrayList<ImageText.Item> list = new ArrayList<ImageText.Item>();
				String sql = String.format("select * from hero_skill where hero = %s", MyDBManager.quote(this.name)) ; 
				MyDBManager.query(sql, new HeroInfoItemCollector(HeroInfo.this, list));
				return list;
			}
		}

		/**
		 * remark is never read from the cursor, so it stays empty for every skill built by
		 * fromCursor.
		 */
		public static class HeroSkill {
			public String name;
			public String info;
			public String type;
			public String parse;
			int iconRes;
			public String remark = "";
			
			public static HeroSkill fromCursor(Cursor c) {
				HeroSkill skill = new HeroSkill();
				skill.name = MyDBManager.getString(c, "name"); 
				skill.iconRes= MyDBManager.getDrawableId(c, "icon");
				skill.info= MyDBManager.getString(c, "info");
				skill.type= MyDBManager.getString(c, "type");
				skill.parse = MyDBManager.getString(c, "parse");
				return skill;
			}
		}

		TitleIconTextAlignRight titleView;
		HeroIconView heroIcon;
		TitleTextLineAlignRight skillContainer;
		ImageTextRadioGroup skillRadio;
		TextView descText;
		HeroSkillView skillAttrList;
		TextView parseText;

		/**
		 * The skill section is laid out in this order: selector, description heading and text,
		 * attribute list, then analysis heading and text.
		 */
		public HeroInfoView(Context context) {
			super(context);

			setContentLayout(R.layout.hero_info_view);

			heroIcon = (HeroIconView) findViewById(R.id.hero_icon);
			
			skillContainer = (TitleTextLineAlignRight) findViewById(R.id.skill_container);

			skillRadio = new ImageTextRadioGroup(getContext());
			skillContainer.addView(skillRadio);
			
			skillContainer.addTitle("技能说明");
			descText = (TextView) AppUtil.inflate(R.layout.skill_attr_text_view);
			int spacing= AppUtil.getDimension(R.dimen.normal_spacing);
			descText.setPadding(spacing, spacing, spacing, spacing);
			descText.setGravity(Gravity.CENTER_VERTICAL);
			skillContainer.addView(descText);

			skillAttrList = new HeroSkillView(getContext());
			skillAttrList.setPadding(spacing, 0, spacing, 0);
			// #FFF9F9F9 is ARGB with alpha FF, so the background is fully opaque.
			skillAttrList.setBackgroundColor(Color.parseColor("#FFF9F9F9"));
			skillContainer.addView(skillAttrList);

			skillContainer.addTitle("技能解析");
			parseText = (TextView) AppUtil.inflate(R.layout.textview_normal_font);
			parseText.setPadding(spacing, spacing, spacing, spacing);
			skillContainer.addView(parseText);
		}

		/**
		 * The radio listener is handed this view. No method shown in this class writes descText,
		 * skillAttrList or parseText.
		 */
		public void showHero(HeroInfo hero) {
			heroIcon.showHero(hero);
			ArrayList<ImageText.Item> images = hero.getSkills();
			
			skillRadio.setItems(0, images, 4, new InfoRadioListener(HeroInfoView.this));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The HeroInfo must be in the extra under the activity_data string, or showHero fails on a
		// null hero.
		HeroInfoView.HeroInfo hero = (HeroInfoView.HeroInfo) getIntent().getSerializableExtra(AppUtil.getString(R.string.activity_data));
		
		HeroInfoView heroInfoView = new HeroInfoView(HeroInfoActivity.this);
		heroInfoView.showHero(hero);
		
		setPageView(heroInfoView);
	}
}

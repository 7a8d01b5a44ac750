/*
 * Shows a hero's recommended builds. onCreate reads a HeroInfo from the intent.
 * HeroEquipmentListView.showHero then adds the hero icon, a share button, one card per hero_play
 * row and, last, a technique view. Each card holds a HeroSkillIconGrid, which picks skills out of
 * the hero's hero_skill rows by index, and a HeroEquipmentPanel, which runs one equipment query
 * per item name. HeroPlay and HeroPlayEntry are Serializable so an entry can be handed to another
 * activity as an intent extra.
 */
package com.dramevel.hero;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ljl.zyzz.a.R;
import com.jalletia.activity.MyPageTabSubActiity;
import com.jalletia.title_container.TitleIconTextInCenter;
import com.jalletia.title_container.TitleTextLineAlignRight;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.SmallIconGridView;
import com.jalletia.util.AppUtil;
import com.dramevel.hero.HeroInfoActivity.HeroInfoView.HeroInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class HeroEquipmentActivity extends MyPageTabSubActiity {
	
	/**
	 * All builds stored for one hero; showHero draws one card per entry, in the order entries
	 * holds them.
	 */
	public static class HeroPlay implements Serializable {
		private static final long serialVersionUID = 1L;
		String heroName;
		ArrayList<HeroPlayEntry> entries = new ArrayList<HeroPlayEntry>();
		
		/**
		 * Returns a play with heroName set even when no hero_play row matches, and entries is then
		 * empty. The name goes through MyDBManager.quote before it is joined into the SQL text.
		 */
		static HeroPlay loadByHero(String heroName) {
			HeroPlay play = new HeroPlay();
			play.heroName = heroName;
			String sql = "select * from hero_play where hero = " +  MyDBManager.quote(heroName);
			MyDBManager.query(sql, new EquipmentSetRowCollector(play));
			return play;
		}
	}
	
	public static class HeroPlayEntry implements Serializable {
		private static final long serialVersionUID = 1L;
		String name;
		String info;
		String skillIndexes;
		String heroName;
		// Stays empty when no shown hero_equipment row matches the build.
		String[] equipmentNames = {};
		
		/**
		 * Comment-topic id used by HeroEquipmentDetailActivity: hero "A" and build "B" give "A-B",
		 * and a null part prints as "null".
		 */
		public String getId() {
			return String.format("%s-%s", heroName, name);
		}
		
	}
	
	public static class HeroSkillIconGrid extends SmallIconGridView {

		@Override
		public void onItemClick(ImageText.Item item) {
		}

		public HeroSkillIconGrid(Context context) {
			super(context);
			setSpacing(AppUtil.getDimension(R.dimen.normal_spacing));
		}
		

		/**
		 * indexes is a comma list of positions into this hero's hero_skill rows, in query order;
		 * rows [s0,s1,s2,s3] with "3,0,0" show s3, s0, s0, so repeats are allowed. A blank or
		 * non-numeric piece throws NumberFormatException, an index past the last row throws
		 * IndexOutOfBoundsException, and a null indexes fails on split.
		 */
		public void loadSkills(String name, String indexes) {
			ArrayList<ImageText.Item> all = new ArrayList<ImageText.Item>();
			String sql = String.format("select icon, name from hero_skill where hero = %s", MyDBManager.quote(name));
			MyDBManager.query(sql, new IconRowCollector(HeroSkillIconGrid.this, all));
			
			ArrayList<ImageText.Item> skills = new ArrayList<ImageText.Item>();
			for (String s:indexes.split(",")) {
				int index = Integer.parseInt(s);
				skills.add(all.get(index));
			}			
			
			setItems(skills, 6);
		}
	}
	
	/**
	 * Input for HeroEquipmentPanel.showDetail: text fills the description view, and
	 * HeroEquipmentDetailActivity uses title as a section heading. equipmentNames must be non-null
	 * because showDetail loops over it.
	 */
	public static class HeroEquipmentDescription {
		String text;
		String title;
		String [] equipmentNames;
	}
	
	public static class HeroEquipmentPanel extends MyLinearLayout {

		int spacing = AppUtil.getDimension(R.dimen.normal_spacing);
		SmallIconGridView iconGrid ;
		TextView descView;
		
		/**
		 * With selectProperty false the panel itself becomes the grid's click target; with true
		 * the grid keeps its own target. The grid is added before descView, so the icons sit above
		 * the text.
		 */
		public HeroEquipmentPanel(Context context, boolean selectProperty) {
			super(context);
			
			iconGrid = new EquipmentGridView(HeroEquipmentPanel.this, getContext());
			if (!selectProperty) {
				iconGrid.setClickTarget(HeroEquipmentPanel.this) ;
			}
			iconGrid.setSpacing(spacing);
			addView(iconGrid);
			
			descView = (TextView) AppUtil.inflate(R.layout.textview_normal_font);
			descView.setPadding(spacing, 0, spacing, 0);
			addView(descView);
		}

		/**
		 * Runs one equipment query per name, in array order, and each query appends to the same
		 * images list, so the icons follow the order of equipmentNames. An empty array leaves an
		 * empty grid with only the text.
		 */
		public void showDetail(HeroEquipmentDescription heroEquipmentStage) {
			ArrayList<ImageText.Item> images = new ArrayList<ImageText.Item>();
			for (String name : heroEquipmentStage.equipmentNames) {
				String sql = "select icon, name from equipment where name = " + MyDBManager.quote(name);
				MyDBManager.query(sql, new EquipmentRowCollector(HeroEquipmentPanel.this, images) );
			}
			
			iconGrid.setItems(images, 6);
			
			descView.setText(heroEquipmentStage.text);
		}

		public void onIconSelected(ImageText.Item item) {
		}
	}
	
	public static class HeroEquipmentListView extends MyLinearLayout {
		
		public HeroEquipmentListView(Context context) {
			super(context);
			
			setContentLayout(R.layout.hero_equipment_view);

			heroIcon = (HeroIconView) findViewById(R.id.hero_icon);
		}

		HeroIconView heroIcon;
		
		/**
		 * Views are only ever added here and never removed, so each call appends another share
		 * button, another set of cards and another technique view.
		 */
		public void showHero(HeroInfo hero) {
			heroIcon.showHero(hero);
			
			BtnAdd shareBtnAdd = new BtnAdd(getContext());
			shareBtnAdd.setLabel("玩家出装分享");
			shareBtnAdd.setIcon(R.drawable.equipment);
			shareBtnAdd.setOnClickListener(new ShareClickListener(HeroEquipmentListView.this, hero));
			addView(shareBtnAdd);
			
			int spacing = AppUtil.getDimension(R.dimen.dp10);
			
			HeroPlay heroPlay = HeroPlay.loadByHero(hero.name);
			
			for (int i=0; i<heroPlay.entries.size(); i++) {
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				// Only the first card gets a top margin; later cards rely on the previous card's
				// bottom margin. With spacing 10 the gap is 10 above the first card and 10 between
				// cards, not 20.
				lp.setMargins(spacing, i==0? spacing : 0, spacing, spacing);
				
				TitleTextLineAlignRight titleText = new TitleTextLineAlignRight(getContext());
				titleText.setBackgroundResource(R.drawable.s_btn_white_border_black);
				addView(titleText, lp);
				HeroPlayEntry entry = heroPlay.entries.get(i);
				// The card carries this entry's DetailClickListener; the skill grid below names
				// the card as its click target, and the panel with selectProperty false names
				// itself.
				titleText.setOnClickListener(new DetailClickListener(HeroEquipmentListView.this, entry));
				
				TitleIconTextInCenter name = new TitleIconTextInCenter(getContext());
				name.setTitle(entry.name);
				name.setIcon(R.drawable.swords);
				name.setPadding(spacing, spacing, spacing, 0);
				titleText.addView(name, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				
				titleText.addTitle("技能加点");
				HeroSkillIconGrid skillGrid = new HeroSkillIconGrid(getContext());
				skillGrid.setClickTarget(titleText);
				skillGrid.loadSkills(hero.name, entry.skillIndexes); 
				titleText.addView(skillGrid, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				
				titleText.addTitle("英雄出装");
				// Wraps the entry in the same description type the detail screen builds from
				// hero_equipment rows, so both screens share HeroEquipmentPanel. title stays null
				// because the card uses the fixed heading above.
				HeroEquipmentDescription stage = new HeroEquipmentDescription();
				stage.equipmentNames = entry.equipmentNames;
				stage.text = entry.info;
				
				HeroEquipmentPanel panel = new HeroEquipmentPanel(getContext(), false);
				panel.showDetail(stage);
				titleText.addView(panel);
			}
			
			HeroTechniqueActivity.TechniqueView techniqueView = new HeroTechniqueActivity.TechniqueView(getContext());
			techniqueView.bind(hero);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// No top margin, because the last card already ends with a bottom margin of spacing.
			lp.setMargins(spacing, 0, spacing, spacing);
			addView(techniqueView, lp);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The HeroInfo must be stored in the extra under the activity_data string; if it is
		// missing, hero is null and showHero fails on the icon.
		HeroInfo hero = (HeroInfo) getIntent().getSerializableExtra(AppUtil.getString(R.string.activity_data));
		
		HeroEquipmentListView listView = new HeroEquipmentListView(HeroEquipmentActivity.this);
		listView.showHero(hero);
		
		setPageView(listView);
	}

}

/*
 * Shows one build in full. onCreate takes a HeroPlayEntry from the intent, and
 * HeroEquipmentDetailView.showEntry fills the skill grid from the entry's indexes. It then adds
 * one titled HeroEquipmentPanel per matching hero_equipment row. The page is shown with a comment
 * thread keyed by the entry id. The constructor has to run first, because it places the skill grid
 * and the equipment heading that showEntry writes into.
 */
package com.dramevel.hero;

import android.content.Context;
import android.os.Bundle;

import com.ljl.zyzz.a.R;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.chat.Comment;
import com.jalletia.title_container.TitleIconTextInCenter;
import com.jalletia.title_container.TitleTextLineAlignRight;
import com.jalletia.util.InfoBlock;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.AppUtil;
import com.dramevel.hero.HeroEquipmentActivity.HeroEquipmentDescription;
import com.dramevel.hero.HeroEquipmentActivity.HeroEquipmentPanel;
import com.dramevel.hero.HeroEquipmentActivity.HeroPlayEntry;
import com.dramevel.hero.HeroEquipmentActivity.HeroSkillIconGrid;

import java.util.ArrayList;

public class HeroEquipmentDetailActivity extends MyPageActivity {
	
	class HeroEquipmentDetailView extends MyLinearLayout {

		TitleTextLineAlignRight equipmentContainer;
		HeroSkillIconGrid skillGrid;

		public HeroEquipmentDetailView(Context context) {
			super(context);
			
			// The skill_add block and the equipment_detail container looked up below must exist in
			// hero_play_detail.
			setContentLayout(R.layout.hero_play_detail);

			InfoBlock block = (InfoBlock) findViewById(R.id.skill_add);
			block.setTitle("技能加点");
			
			skillGrid = new HeroSkillIconGrid(getContext());
			block.setContent(skillGrid);
			
			TitleIconTextInCenter equipmentTitle= new TitleIconTextInCenter(getContext());
			equipmentTitle.setIcon(R.drawable.swords);
			equipmentTitle.setTitle("英雄出装");
			int spacing = AppUtil.getDimension(R.dimen.dp10);
			equipmentTitle.setPadding(spacing, spacing, spacing, 0);
			
			equipmentContainer = (TitleTextLineAlignRight) findViewById(R.id.equipment_detail);
			// This heading is added first, so every section from showEntry lands below it.
			equipmentContainer.addView(equipmentTitle, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}

		public void showEntry(HeroPlayEntry entry) {
			// The entry must carry heroName and skillIndexes; HeroSkillIconGrid.loadSkills
			// explains how the indexes pick skills.
			skillGrid.loadSkills(entry.heroName, entry.skillIndexes);
			
			ArrayList<HeroEquipmentDescription> equipmentList = new ArrayList<HeroEquipmentDescription>();
			String sql = String.format("select * from hero_equipment where hero = %s and name = %s", 
					 	MyDBManager.quote(entry.heroName), MyDBManager.quote(entry.name));
			MyDBManager.query(sql, new StageRowCollector(this, equipmentList));
			
			// Sections follow the query's row order; with no matching rows only the heading
			// remains.
			for( HeroEquipmentDescription equipment: equipmentList) {
				equipmentContainer.addTitle(equipment.title);
				HeroEquipmentPanel panel = new EquipmentImageGridView(this, getContext(), true);

				panel.showDetail(equipment);
				equipmentContainer.addView(panel, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		HeroPlayEntry entry = (HeroPlayEntry) getIntent().getSerializableExtra(AppUtil.getString(R.string.activity_data));
		
		HeroEquipmentDetailView detailView = new HeroEquipmentDetailView(HeroEquipmentDetailActivity.this);
		detailView.showEntry(entry);
		
		// The entry id serves as both topic arguments, e.g. "A-B" for hero A's build B.
		setPageWithComment(detailView, new Comment.Topic(entry.getId(), entry.getId()));
	}
}

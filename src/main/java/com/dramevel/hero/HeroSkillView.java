/*
 * Shows a hero's skill attribute table as a vertical stack of rows. loadSkillAttrs clears the
 * layout, reads every hero_skill_attr row for the hero into SkillAttr values, puts a label row on
 * top and adds one SkillAttrRow per entry.
 */
package com.dramevel.hero;

import android.content.Context;
import android.database.Cursor;
import android.widget.TextView;

import com.ljl.zyzz.a.R;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.AppUtil;

import java.util.ArrayList;

public class HeroSkillView extends MyLinearLayout 
{

	public HeroSkillView(Context context) 
	{
		super(context);
	}
		
	public void loadSkillAttrs(String hero)
	{
		// Clearing first lets the view be reloaded for another hero without stacking old rows
		// under the new ones.
		removeAllViews();
		
		String sql = "select * from hero_skill_attr"
		+	" where name = " + MyDBManager.quote(hero);
		final ArrayList<SkillAttr> attrList = new ArrayList<SkillAttr>();
		MyDBManager.query(sql, new MyDBManager.RowCallback() 
		{
			
			@Override
			public void onRow(Cursor cursor) 
			{
				SkillAttr attr = SkillAttr.fromCursor(cursor);
				attrList.add(attr);
			}
		});
		
		// The label row is added only when data exists, so a hero without skill rows leaves the
		// view empty rather than showing a bare header.
		if (attrList.size() != 0)
		{
			//add title item			
			SkillAttr headerAttr = new SkillAttr();
			headerAttr.effectName = "";
			headerAttr.lv1 = "lv.1";
			headerAttr.lv2 = "lv.2";
			headerAttr.lv3 = "lv.3";
			headerAttr.lv4 = "lv.4";
			headerAttr.physicalImprove = "物理加成";
			headerAttr.magicImprove = "法术加成";
			attrList.add(0, headerAttr);
		}
		
		int count = 0;
		for (SkillAttr attr : attrList)
		{
			// count is 1-based, so every row but the last gets the option_bg_normal background.
			// With two data rows, the header and the first row get it and the second does not.
			++count;
			SkillAttrRow row = new SkillAttrRow(getContext());
			row.bind(attr);
			if (count != attrList.size())
			{
				row.setBackgroundResource(R.drawable.option_bg_normal);
			}
			// Each row is fixed at dp30 high and fills the width.
			int height = AppUtil.getDimension(R.dimen.dp30);
			addView(row, LayoutParams.MATCH_PARENT, height);
		}
	}
	
	/**
	 * One table row's texts, read from the cursor columns of matching names; the header row reuses
	 * it with label strings.
	 */
	static class SkillAttr
	{
		String effectName;
		String lv1;
		String lv2;
		String lv3;
		String lv4;
		String physicalImprove;
		String magicImprove;
		
		static SkillAttr fromCursor(Cursor cursor)
		{
			SkillAttr attr = new SkillAttr();
			attr.effectName = MyDBManager.getString(cursor, "effect_name");
			attr.lv1 = MyDBManager.getString(cursor, "lv1");
			attr.lv2 = MyDBManager.getString(cursor, "lv2");
			attr.lv3 = MyDBManager.getString(cursor, "lv3");
			attr.lv4 = MyDBManager.getString(cursor, "lv4");
			attr.physicalImprove = MyDBManager.getString(cursor, "physical_improve");
			attr.magicImprove = MyDBManager.getString(cursor, "magic_improve");
			return attr;
		}
	}
	
	/**
	 * Inflates skill_attr_line in a horizontal layout and keeps its seven text views; bind copies
	 * a SkillAttr's fields into them one to one.
	 */
	class SkillAttrRow extends MyLinearLayout
	{
		TextView effectText;
		TextView lv1Text;
		TextView lv2Text;
		TextView lv3Text;
		TextView lv4Text;
		TextView physicalImproveText;
		TextView magicImproveText;
		
		public SkillAttrRow(Context context) 
		{
			super(context);
			setContentLayout(R.layout.skill_attr_line);
			setOrientation(HORIZONTAL);
			
			effectText = (TextView)findViewById(R.id.effect);
			lv1Text = (TextView)findViewById(R.id.lv1);
			lv2Text = (TextView)findViewById(R.id.lv2);
			lv3Text = (TextView)findViewById(R.id.lv3);
			lv4Text = (TextView)findViewById(R.id.lv4);
			physicalImproveText = (TextView)findViewById(R.id.physical_improve);
			magicImproveText = (TextView)findViewById(R.id.magic_improve);
		}
		
		public void bind(SkillAttr attr)
		{
			effectText.setText(attr.effectName);
			lv1Text.setText(attr.lv1);
			lv2Text.setText(attr.lv2);
			lv3Text.setText(attr.lv3);
			lv4Text.setText(attr.lv4);
			physicalImproveText.setText(attr.physicalImprove);
			magicImproveText.setText(attr.magicImprove);
		}
		
	}

	

}

/*
 * Read-only layout for one build: title, info and four stage grids. bindData turns each stage's
 * names into icons within one database session. It then shows each stage in its grid, or hides the
 * stage's container when no names were found. Every grid is switched to display mode with a shared
 * StageClickOpener, so taps open equipment pages instead of editing.
 */
package com.jalletia.zyzz.diy_equipment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ljl.zyzz.a.R;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.DataUtil;
import com.jalletia.util.AppUtil;
import com.jalletia.zyzz.diy_equipment.DiyEquipmentCreateView.DiyEquipmentData;

import java.util.ArrayList;

public class ShowView extends com.jalletia.util.MyLinearLayout
{
	TextView headView;
	TextView infoView;
	DiyEquipmentGridView doorGrid;
	DiyEquipmentGridView earlyGrid;
	DiyEquipmentGridView middleGrid;
	DiyEquipmentGridView lastGrid;
	
	View doorContainer;
	View earlyContainer;
	View middleContainer;
	View lastContainer;
	
	public ShowView(Context context)
	{
		super(context);
		
		setContentLayout(R.layout.diy_equipment_show_view);
		
		headView = (TextView) findViewById(R.id.head);
		infoView = (TextView) findViewById(R.id.info);
		
		final StageClickOpener clickOpener = new StageClickOpener(this);
		
		doorGrid = (DiyEquipmentGridView) findViewById(R.id.stage_door);
		// Setting the listener turns off select mode, so later setData calls add no tile and long
		// presses do nothing.
		doorGrid.setItemClickListener(clickOpener);
		
		earlyGrid = (DiyEquipmentGridView) findViewById(R.id.stage_early);
		earlyGrid.setItemClickListener(clickOpener);
		
		middleGrid = (DiyEquipmentGridView) findViewById(R.id.stage_middle);
		middleGrid.setItemClickListener(clickOpener);
		
		lastGrid = (DiyEquipmentGridView) findViewById(R.id.stage_last);
		lastGrid.setItemClickListener(clickOpener);
		
		doorContainer = findViewById(R.id.stage_door_container);
		earlyContainer = findViewById(R.id.stage_early_container);
		middleContainer = findViewById(R.id.stage_middle_container);
		lastContainer = findViewById(R.id.stage_last_container);
	}
	
	public void bindData(DiyEquipmentData data)
	{
		// An empty title or info hides its view instead of leaving a blank line.
		AppUtil.setGone(headView, DataUtil.isEmpty(data.title));
		headView.setText(data.title);
		
		AppUtil.setGone(infoView, DataUtil.isEmpty(data.info));
		infoView.setText(data.info);
		
		// All four loadIcons calls run between a single open and close.
		MyDBManager.open();
		
		final ArrayList<ImageText.Item> queryedDoors = data.loadIcons(data.door);
		final ArrayList<ImageText.Item> queryedEarly = data.loadIcons(data.early);
		final ArrayList<ImageText.Item> queryedMiddle = data.loadIcons(data.middle);
		final ArrayList<ImageText.Item> queryedLast = data.loadIcons(data.last);
		
		MyDBManager.close();
		
		bindStage(queryedDoors, doorContainer, doorGrid);
		bindStage(queryedEarly, earlyContainer, earlyGrid);
		bindStage(queryedMiddle, middleContainer, middleGrid);
		bindStage(queryedLast, lastContainer, lastGrid);
	}
	
	void bindStage(ArrayList<ImageText.Item> queryed , View container ,
			DiyEquipmentGridView grid)
	{
		// A stage is also hidden when none of its names matched a row, since only found icons are
		// counted. The 6 matches the grids' default capacity.
		final boolean emptyStage = queryed.size() == 0;
		
		AppUtil.setGone(container, emptyStage);
		
		if(emptyStage) return;
		
		grid.setData(queryed, 6);
	}
}

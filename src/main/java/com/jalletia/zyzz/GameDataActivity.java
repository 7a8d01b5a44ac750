/*
 * Sub-activity with three tabs for searching game data, each backed by its own search view. It
 * opens on the first tab and shows an advert.
 */
package com.jalletia.zyzz;

import android.os.Bundle;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.util.MyTabHost;
import com.jalletia.zyzz.equipment.EquipmentGridView;
import com.jalletia.zyzz.equipment.EquipmentSearchView;
import com.dramevel.hero.HeroSearchView;
import com.jalletia.zyzz.rock.RockSearchView;

public class GameDataActivity extends MyMainSubActvity {

	EquipmentGridView equipmentPage;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tabs appear in the order they are added, and the index 0 passed to setTabs selects the
        // first one.
        MyTabHost.Tabs tabs = new MyTabHost.Tabs();
   	 	tabs.addTab(false, "英雄", new HeroSearchView(this), null);
   	 	tabs.addTab(false, "装备", new EquipmentSearchView(this), null);
   	 	tabs.addTab(false, "圣石", new RockSearchView(this), null);
   	 	MyTabHost tabHost = new MyTabHost(this);
   	 	tabHost.setTabs(tabs, 0);
   	 	setContentView(tabHost);
   	 	showAdvert(true);
    }
	
}

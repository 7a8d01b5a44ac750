/*
 * Subclasses supply the game name and the tabs. onCreate titles the screen from the name, lets
 * addTabs fill a Tabs holder, then shows a MyTabHost opened on the first tab. addTabs must add at
 * least one tab, because setTabs selects index 0.
 */
package com.jalletia.video_topic;

import android.os.Bundle;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.util.MyTabHost;

/**
 * The video tab: the tabs the subclass adds, under the game's name.
 */
public abstract class SKVideoTypeActivity extends MyMainSubActvity {

	public abstract String getGameName();

	public abstract void addTabs(MyTabHost.Tabs tabs);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getGameName() + "视频");
		MyTabHost.Tabs tabs = new MyTabHost.Tabs();
		addTabs(tabs);
		MyTabHost host = new MyTabHost(this);
		host.setTabs(tabs, 0);
		setMainView(host);
	}
}

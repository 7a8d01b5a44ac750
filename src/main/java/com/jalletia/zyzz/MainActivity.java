/*
 * Main tab screen of the app. The constructor passes a fixed set of app keys to the base class,
 * and onCreate registers six tabs, each naming the activity class it opens, some with an argument
 * bundle. The community tab is configured with a seek-partner form of four lines and a grouped
 * option list. The chat tab gets a fixed room id under the id key.
 */
package com.jalletia.zyzz;

import android.os.Bundle;

import com.ljl.zyzz.a.R;
import com.jalletia.activity.ActivityConfig;
import com.jalletia.activity.MyMainTabActivity;
import com.jalletia.activity.TabConfig;
import com.jalletia.chat.ChatActivity;
import com.jalletia.community.MyCommunityFeedListLoader;
import com.jalletia.community.MyCommunityMainSubActivity;
import com.jalletia.diy.SeekPartnerListActivity;
import com.jalletia.diy.SeekPartnerListLoadder;
import com.jalletia.diy.SeekPartnerOptions;
import com.jalletia.util.AppUtil;

public class MainActivity extends MyMainTabActivity {
	
	/**
	 * Static so it can run inside the constructor's super call, before any instance state exists.
	 */
	static ActivityConfig.AppKeys buildAppKeys(){
		ActivityConfig.AppKeys keys = new ActivityConfig.AppKeys();
		keys.set("YOUR_APP_ID", "YOUR_POS_ID_1", "YOUR_POS_ID_2");
		return keys;
	}
	
	public MainActivity() {
		super(buildAppKeys());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TabConfig.Tabs tabs = new TabConfig.Tabs();
		tabs.addTab(false, "英雄", GameDataActivity.class);
		tabs.addTab(false, "阵容", DiyCombineTypeActivity.class);
		tabs.addTab(false, "攻略", TopicTypeActivity.class);//文章
		tabs.addTab(true, "视频", VideoTypeActivity.class);
		SeekPartnerListActivity.Config comm = new SeekPartnerListActivity.Config("seek_partner");
		// Only the first form line uses the longer overload, with two extra flags and the NUM line
		// type; the other three pass just a label and false.
		comm.lineAttrs.addLine("游戏ID", true, true, SeekPartnerListLoadder.SeekPartnerLineAttr.SeekPartnerLineType.NUM);
		comm.lineAttrs.addLine("常用英雄", false);
		comm.lineAttrs.addLine("上线时间", false);
		comm.lineAttrs.addLine("我想说", false);
		comm.title = "玩家资料创建";
		comm.options = buildSeekPartnerOptions();
		Bundle mb = MyCommunityMainSubActivity.createArgs("玩友圈", MyCommunityFeedListLoader.FeedFindType.FETCH, "zyzz");
		MyCommunityMainSubActivity.addSeekPartner(mb, null, null, "找战友", comm);
		tabs.addTab(true, "游戏圈", MyCommunityMainSubActivity.class, mb);
		Bundle cb = ChatActivity.createArgs("水区");
		cb.putString(AppUtil.getString(R.string.id), "自由之战助手_shuiqu");
		tabs.addTab(false, "水区", ChatActivity.class, cb);
		setTabs(tabs);
	}
	
	public static SeekPartnerOptions.OptionsBuilder buildSeekPartnerOptions(){
		SeekPartnerOptions.OptionsBuilder options = new SeekPartnerOptions.OptionsBuilder();
		// addGroup takes a group title followed by that group's options; two groups are built
		// here, the first with five options and the second with one.
		options.addGroup("", "不败要塞", "帝国之锋", "永恒哨塔", "凯旋之门", "至尊王座");
		options.addGroup("世界版", "世界大战");
		return options;
	}
	
}

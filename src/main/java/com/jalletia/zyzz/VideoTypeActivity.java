/*
 * Video section for one game: it supplies the game name from a string resource and adds a single
 * tab holding a category panel. Each category pairs a label and an icon with the activity it opens
 * and that activity's arguments. Four categories carry a list of links, each with a title, an icon
 * and a target string. The fifth opens a playlist list directly. Link targets are playlist URLs or
 * plain text: for matches, the game name joined to a tag, and for teams, the team name alone.
 */
package com.jalletia.zyzz;

import com.ljl.zyzz.a.R;
import com.jalletia.activity.ActivityConfig;
import com.jalletia.util.AppUtil;
import com.jalletia.util.LinkGrid;
import com.jalletia.util.MyTabHost;
import com.jalletia.util.SudokuView;
import com.jalletia.video_topic.SKVideoTypeActivity;
import com.jalletia.video_topic.YKVideoTopicListActivity;
import com.jalletia.zyzz.video.BiSaiVideoTypeActivity;
import com.jalletia.zyzz.video.VideoParserTypeActivity;
import com.jalletia.zyzz.video.ZhanDuiVideoTypeActivity;

public class VideoTypeActivity extends SKVideoTypeActivity {
	
	/**
	 * Read once at construction and used to build the match link targets, while getGameName reads
	 * the same resource again on each call.
	 */
	String gameName = AppUtil.getString(R.string.game_name);

	@Override
	public String getGameName() {
		return AppUtil.getString(R.string.game_name);
	}
	
	@Override
	public void addTabs(MyTabHost.Tabs tabs) {
		ActivityConfig.Categories categories = new ActivityConfig.Categories();
		
		LinkGrid.Links commentaryLinks = new LinkGrid.Links();
		// Every link in this method uses the same login drawable from the shared util R as its
		// icon.
		commentaryLinks.add("无之谷：5v5", com.jalletia.util.R.drawable.login, "http://www.youku.com/playlist_show/id_26031226.html");
		commentaryLinks.add("真会玩的小豪：王者单排", com.jalletia.util.R.drawable.login, "http://www.youku.com/playlist_show/id_23754194.html");
		commentaryLinks.add("浮尘藏千年", com.jalletia.util.R.drawable.login, "http://www.youku.com/playlist_show/id_23655953.html");
		commentaryLinks.add("易水寒：第一视角解说", com.jalletia.util.R.drawable.login, "http://www.youku.com/playlist_show/id_23819378.html");
		commentaryLinks.add("若尘：天梯日记", com.jalletia.util.R.drawable.login, "http://www.youku.com/playlist_show/id_25927376.html?sf=10101");
		commentaryLinks.add("无之谷：3V3", com.jalletia.util.R.drawable.login, "http://www.youku.com/playlist_show/id_25876929.html");
		commentaryLinks.add("易水寒：攻略", com.jalletia.util.R.drawable.login, "http://www.youku.com/playlist_show/id_23819388.html");
		commentaryLinks.add("真会玩的小豪：小学豪上分记", com.jalletia.util.R.drawable.login, "http://www.youku.com/playlist_show/id_26036506.html");
		commentaryLinks.add("冬哥：第一视角", com.jalletia.util.R.drawable.login, "http://www.youku.com/playlist_show/id_26125450.html");
		commentaryLinks.add("无之谷：天梯冲分", com.jalletia.util.R.drawable.login, "http://www.youku.com/playlist_show/id_25922706.html");
		// VideoParserTypeActivity serves both this category and the collection category below,
		// each with its own title and link list.
		categories.add("专业解说", com.jalletia.util.R.drawable.icon_parser, VideoParserTypeActivity.class, VideoParserTypeActivity.createArgs(this, "专业解说", commentaryLinks));
		
		LinkGrid.Links matchLinks = new LinkGrid.Links();
		matchLinks.add("黄金联赛S1", com.jalletia.util.R.drawable.login, "http://www.youku.com/playlist_show/id_26347810.html");
		// The target is the game name, an ideographic space (U+3000), then a tag; for a game name
		// G this gives G followed by U+3000 and WCA. This group mixes one playlist URL with three
		// such text targets.
		matchLinks.add("WCA赛事", com.jalletia.util.R.drawable.login, gameName+"\u3000WCA");
		matchLinks.add("NEST赛事", com.jalletia.util.R.drawable.login, gameName+"\u3000NEST");
		matchLinks.add("FPL职业联赛", com.jalletia.util.R.drawable.login, gameName+"\u3000FPL");
		categories.add("精彩比赛", com.jalletia.util.R.drawable.icon_competition, BiSaiVideoTypeActivity.class, BiSaiVideoTypeActivity.createArgs(this, "精彩比赛", matchLinks));
		
		LinkGrid.Links teamLinks = new LinkGrid.Links();
		// Team links use the team name itself as both the title and the target.
		teamLinks.add("战神carry", com.jalletia.util.R.drawable.login, "战神carry");
		teamLinks.add("战神style", com.jalletia.util.R.drawable.login, "战神style");
		teamLinks.add("鬼眼狂刀", com.jalletia.util.R.drawable.login, "鬼眼狂刀");
		teamLinks.add("温文尔雅", com.jalletia.util.R.drawable.login, "温文尔雅");
		// Only this category icon comes from the app's own R; the others come from com.jalletia.util.R.
		categories.add("战队相关", R.drawable.icon_zhandui,
				ZhanDuiVideoTypeActivity.class,
				ZhanDuiVideoTypeActivity.createArgs(this, "战队相关", teamLinks));
		
		LinkGrid.Links collectionLinks = new LinkGrid.Links();
		collectionLinks.add("高玩分享", com.jalletia.util.R.drawable.login, "http://www.youku.com/playlist_show/id_26076183.html");
		collectionLinks.add("小学生来了", com.jalletia.util.R.drawable.login, "http://www.youku.com/playlist_show/id_23819372.html");
		collectionLinks.add("赛事精彩", com.jalletia.util.R.drawable.login, "http://www.youku.com/playlist_show/id_26031462.html");
		categories.add("精彩合辑", com.jalletia.util.R.drawable.icon_wonderful, VideoParserTypeActivity.class, VideoParserTypeActivity.createArgs(this, "精彩合辑", collectionLinks));
		
		String ykUrl = "http://www.youku.com/playlist_show/id_23600010.html";
		// This category goes straight to a playlist list activity with its title and a single URL,
		// with no link grid in between.
		categories.add("英雄介绍", com.jalletia.util.R.drawable.icon_hero, YKVideoTopicListActivity.class,
				YKVideoTopicListActivity.createArgs("英雄介绍", ykUrl));
		SudokuView.Panel categoryAdapter = new SudokuView.Panel(this);
		categoryAdapter.setCategories(categories, 2);
		// The panel is the only tab this method adds; the null fourth argument gives it no change
		// listener, unlike the topic tabs, which pass a TopicTabChangeListener there.
		tabs.addTab(false, "专题", categoryAdapter, null);
	}

}

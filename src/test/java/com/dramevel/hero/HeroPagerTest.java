/*
 * Drives the hero screens in Robolectric against rows inserted fresh before each test, reading
 * each screen as one string of shown texts and acting through taps on those texts. The helpers
 * chain: find locates a shown text, tap climbs to the nearest clickable ancestor and then drains
 * the main looper, and started pops the next launched intent so a test can build that screen in
 * turn. pager opens HeroViewPagerActivity the way the search grid does, with a name list and a
 * tapped index. The article and video test needs TopicPages started before any screen loads and
 * stopped in finally.
 */
package com.dramevel.hero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalletia.community.ImagePreviewDialog;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyDBManager;
import com.jalletia.viewpager.MyViewPagerActivity;
import com.jalletia.topic.TopicPages;
import com.jalletia.topic.website.RWTTopicSearchActivity;
import com.jalletia.video_topic.SKVideoTopicListActivity;
import com.ljl.zyzz.a.R;
import com.dramevel.hero.HeroInfoActivity.HeroInfoView.HeroInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HeroPagerTest {
	static void sql(String table, String columns, Object... values) {
		// Makes one "?" per column: "name,icon,info" splits into 3 parts, giving "?" plus ",?"
		// twice, so "?,?,?"; values must have the same length, as execSQL binds them by position.
		String marks = "?" + ",?".repeat(columns.split(",").length - 1);
		MyDBManager.getDatabase().execSQL("insert into " + table + " (" + columns + ") values (" + marks + ")", values);
	}

	@Before
	public void rows() {
		sql("hero", "name,icon,duixian_skill,talent,cmt_key", "甲", "swords", "对线甲", "加点甲", "k1");
		sql("hero", "name,icon,duixian_skill,talent,cmt_key", "乙", "talents", "对线乙", "加点乙", "k2");
		sql("hero_skill", "hero,name,icon,info,parse", "甲", "技一", "swords", "说明一", "解析一");
		sql("hero_skill", "hero,name,icon,info,parse", "甲", "技二", "talents", "说明二", "解析二");
		sql("hero_skill", "hero,name,info", "乙", "乙技", "说明乙");
		sql("hero_skill_attr", "name,effect_name,lv1", "技一", "伤害一", "10");
		sql("hero_skill_attr", "name,effect_name,lv1", "技二", "伤害二", "20");
		sql("talent", "hero,level,name,effect", "甲", "1", "天一", "效一");
		sql("talent", "hero,level,name,effect", "甲", "2", "天二", "效二");
		sql("hero_weapon", "hero,name,price", "甲", "剑甲", "100");
		sql("hero_weapon", "hero,name,price", "乙", "剑乙", "200");
		sql("hero_skin", "hero,name,img_url", "甲", "皮一", "http://127.0.0.1:1/a.png");
		sql("hero_skin", "hero,name,img_url", "甲", "皮二", "http://127.0.0.1:1/b.png");
		sql("hero_play", "hero,name,skill_add,feature", "甲", "打法", "1,0", "特点甲");
		sql("hero_equipment", "hero,name,show,stage,equipments,parse", "甲", "打法", "1", "出门", "鞋,刀", "先鞋");
		sql("hero_equipment", "hero,name,show,stage,equipments,parse", "甲", "打法", "0", "后期", "刀", "后刀");
		sql("equipment", "name,icon", "鞋", "equipment");
		sql("equipment", "name,icon", "刀", "swords");
	}

	static void idle() {
		// Runs every task already queued on the main looper, so posted layout and click work is
		// finished before the next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Joins the text of every shown TextView in depth-first order, each followed by "|", so
	 * contains("x|") matches a text that ends in x; a hidden view or subtree adds nothing, and a
	 * TextView's own children are never visited.
	 */
	static String texts(View v) {
		if (!v.isShown()) {
			return "";
		}
		if (v instanceof TextView) {
			return ((TextView) v).getText() + "|";
		}
		String s = "";
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			s += texts(((ViewGroup) v).getChildAt(i));
		}
		return s;
	}

	/**
	 * Depth-first search for the first shown TextView whose whole text equals the given one;
	 * returns null when none matches, unlike MyCommunityMainSubActivityTest.findText, which also
	 * finds hidden views.
	 */
	static View find(View v, String text) {
		if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Taps the shown text as a finger would: the nearest view that takes clicks gets it. */
	static void tap(View root, String text) {
		View v = find(root, text);
		// The text often sits on a child of the clickable row; a text that is not shown leaves v
		// null and this loop throws.
		while (!v.hasOnClickListeners()) {
			v = (View) v.getParent();
		}
		v.performClick();
		idle();
	}

	static View screen(Activity a) {
		// Root of the activity's whole window, above android.R.id.content.
		return a.getWindow().getDecorView();
	}

	@Test
	public void standaloneScreensShowTheHeroOfTheIntent() {
		// screens[i] must show shown[i] when opened with 甲's HeroInfo in the activity_data extra.
		Class<?>[] screens = {HeroInfoActivity.class, HeroTalentActivity.class, HeroWeaponActivity.class, HeroTechniqueActivity.class, HeroEquipmentActivity.class};
		String[] shown = {"说明一", "效一", "剑甲", "对线甲", "特点甲"};
		for (int i = 0; i < screens.length; i++) {
			Intent intent = new Intent(AppUtil.context, screens[i]);
			intent.putExtra(AppUtil.getString(R.string.activity_data), HeroInfo.queryByName("甲"));
			Activity a = Robolectric.buildActivity((Class<Activity>) screens[i], intent).setup().get();
			// A failed assertion reports the whole shown text as its message.
			assertTrue(texts(screen(a)), texts(screen(a)).contains(shown[i]));
		}
		// a build with no shown equipment row still shows its card
		sql("hero_play", "hero,name,skill_add,feature", "乙", "打法乙", "0", "特点乙");
		Intent intent = new Intent(AppUtil.context, HeroEquipmentActivity.class);
		intent.putExtra(AppUtil.getString(R.string.activity_data), HeroInfo.queryByName("乙"));
		assertTrue(texts(screen(Robolectric.buildActivity(HeroEquipmentActivity.class, intent).setup().get())).contains("打法乙|"));
	}

	static Activity pager(int index, String... names) {
		// names is the order the grid showed and index the position tapped, wrapped in
		// ViewPagerArgs under the activity_data key.
		Bundle extras = new Bundle();
		ArrayList<String> list = new ArrayList<String>(Arrays.asList(names));
		extras.putSerializable(AppUtil.getString(R.string.activity_data), new MyViewPagerActivity.ViewPagerArgs(list, index));
		Intent intent = new Intent(AppUtil.context, HeroViewPagerActivity.class).putExtras(extras);
		Activity a = Robolectric.buildActivity(HeroViewPagerActivity.class, intent).setup().get();
		// Pages and their adapters are filled by posted work, so the looper is drained before the
		// caller looks.
		idle();
		return a;
	}

	static Intent started(Activity a, Class<?> expected) {
		// Pops the next intent the activity started; if none was started it is null and the call
		// throws before the class check.
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void pagerOpensOnTheTappedHeroAndSwipesToTheOther() {
		// the rows come back 甲, 乙; the grid showed 乙, 甲 and 甲 was tapped
		Activity a = pager(1, "乙", "甲");
		// Index 1 of ["乙", "甲"] is 甲, so the first title follows the tapped name, not the database
		// row order.
		assertEquals("甲", a.getTitle().toString());
		// Fixed layout path: the pager is the first child of the content root's first child; a
		// layout change moves it.
		ViewPager pager = (ViewPager) ((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		// Moving to page 0 fires the page listener, which turns the title to 乙.
		pager.setCurrentItem(0);
		idle();
		assertEquals("乙", a.getTitle().toString());
		// The pager keeps neighbouring pages as children in no fixed order, so 甲's page is picked
		// by its feature text before its chat entry is tapped.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (find(pager.getChildAt(i), "特点甲") != null) {
				tap(pager.getChildAt(i), "进入聊天室");
			}
		}
		Intent chat = started(a, com.jalletia.chat.ChatActivity.class);
		// The room id is "hero_" followed by the hero's cmt_key, k1 for 甲.
		assertEquals("hero_k1", chat.getStringExtra(AppUtil.getString(R.string.id)));
	}

	@Test
	public void eachTabShowsTheHerosRowsAndSelectionChangesTheText() {
		Activity a = pager(0, "甲");
		View s = screen(a);
		String play = texts(s);
		// The first tab holds the build card, 甲's feature and its 对线 text.
		assertTrue(play, play.contains("玩家出装分享|") && play.contains("特点甲") && play.contains("对线甲"));
		// 技二 must be laid out before 技一, though 技一 was inserted first.
		assertTrue(play, play.indexOf("技二") < play.indexOf("技一"));
		tap(s, "技能");
		assertTrue(texts(s).contains("说明一|") && texts(s).contains("伤害一|"));
		// Selecting another skill replaces the shown description and attribute rows rather than
		// adding to them; talents below work the same way.
		tap(s, "技二");
		assertTrue(texts(s).contains("说明二|") && texts(s).contains("伤害二|") && !texts(s).contains("伤害一"));
		tap(s, "天赋");
		assertTrue(texts(s).contains("加点甲|") && texts(s).contains("效一|"));
		tap(s, "天二");
		assertTrue(texts(s).contains("效二|") && !texts(s).contains("效一"));
		tap(s, "武器");
		// Only 甲's weapon shows, its price 100 followed by 钻.
		assertTrue(texts(s).contains("剑甲|") && texts(s).contains("100钻|") && !texts(s).contains("剑乙"));
		tap(s, "皮肤");
		assertTrue(texts(s).contains("皮一|"));
		((View) find(s, "皮二").getParent()).findViewById(R.id.image).performClick();
		ImagePreviewDialog preview = (ImagePreviewDialog) ShadowDialog.getLatestDialog();
		assertTrue(preview.isShowing() && texts(preview.getWindow().getDecorView()).contains("2/2"));
	}

	@Test
	public void buildCardOpensTheDetailWithItsStages() {
		Activity a = pager(0, "甲");
		// The share card passes the hero name to DiyEquipmentActivity.
		tap(screen(a), "玩家出装分享");
		Intent share = started(a, com.jalletia.zyzz.diy_equipment.DiyEquipmentActivity.class);
		assertEquals("甲", share.getStringExtra(AppUtil.getString(R.string.name)));
		// an equipment icon on the card acts as the card
		tap(screen(a), "鞋");
		Intent detail = started(a, HeroEquipmentDetailActivity.class);
		// The started intent is built into the detail screen here, as Robolectric records it
		// without launching it.
		Activity detailScreen = Robolectric.buildActivity(HeroEquipmentDetailActivity.class, detail).setup().get();
		String shown = texts(screen(detailScreen));
		// Both stages show, the row with show 0 included, each with its parse text.
		assertTrue(shown, shown.contains("出门|") && shown.contains("先鞋|") && shown.contains("后期|") && shown.contains("后刀|"));
		tap(screen(detailScreen), "刀");
		Intent equipment = started(detailScreen, com.jalletia.zyzz.equipment.EquipmentViewPagerActivity.class);
		MyViewPagerActivity.ViewPagerArgs args = (MyViewPagerActivity.ViewPagerArgs) equipment.getSerializableExtra(AppUtil.getString(R.string.activity_data));
		// Tapping an equipment opens the equipment pager on that single item.
		assertEquals(Arrays.asList("刀"), args.items);
	}

	@Test
	public void menuTabsListTheHerosArticlesAndVideosAndTheVideoScreenSearchesItsTag() throws Exception {
		// Starts the local server as HTTP proxy; the finally block stops it so later tests are not
		// routed to it.
		TopicPages.start();
		try {
			String articles = "<ul class=entry-list>", videos = "<ul class=results>";
			for (int i = 0; i < 5; i++) {
				// Five video rows but only three article rows: i of 0, 1 and 2 adds an item, 3 and
				// 4 add "".
				articles += i < 3 ? "<li><a href=http://zyzz.appgame.com/" + i + ".html>文" + i + "</a>" : "";
				videos += "<li><a href=http://v.youku.com/v_show/id_X" + i + ".html>视" + i + "</a>";
			}
			// Keys are full URLs because requests through the proxy carry the absolute URI; the
			// search term is the hero name, URL-encoded as UTF-8.
			TopicPages.PAGES.put("http://zyzz.appgame.com/?s=" + URLEncoder.encode("甲", StandardCharsets.UTF_8), articles + "</ul>");
			// The video query joins the game name and the hero name with a full-width space.
			TopicPages.PAGES.put("http://www.soku.com/search_video/q_" + URLEncoder.encode("自由之战　甲", StandardCharsets.UTF_8), videos + "</ul>");
			View s = screen(pager(0, "甲"));
			tap(s, "≡攻略");
			RWTTopicSearchActivity.TopicSearchView articleList = TopicPages.find(s, RWTTopicSearchActivity.TopicSearchView.class);
			// Every served row is laid out in the tab, not only counted by the adapter.
			TopicPages.waitFor(() -> articleList.getChildCount() >= 3 && articleList.getChildAt(2).getHeight() > 0);
			tap(s, "≡视频");
			SKVideoTopicListActivity.VideoTopicListView videoGrid = TopicPages.find(s, SKVideoTopicListActivity.VideoTopicListView.class);
			// All five video results must be laid out, the fifth with a height.
			TopicPages.waitFor(() -> videoGrid.getChildCount() == 5 && videoGrid.getChildAt(4).getHeight() > 0);

			Intent intent = new Intent(AppUtil.context, HeroVideoListActivity.class);
			intent.putExtra(AppUtil.getString(R.string.activity_data), HeroInfo.queryByName("甲"));
			Robolectric.buildActivity(HeroVideoListActivity.class, intent).setup();
			// No page is served for the tag URL, so it lands in misses with a 404, which proves
			// HeroVideoListActivity asked for the 甲视频 tag.
			TopicPages.waitFor(() -> TopicPages.misses.contains("http://zyzz.appgame.com/tag/" + URLEncoder.encode("甲视频", StandardCharsets.UTF_8)));
		} finally {
			TopicPages.stop();
		}
	}
}

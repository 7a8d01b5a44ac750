/*
 * Builds the 游戏圈 tab's intent and checks posting into its feed; findText and mainIntent are shared
 * with SeekPartnerListActivityTest and other tests. mainIntent sets up the 找战友 entry: a form of
 * four lines and two groups of server options, later opened from the tab.
 */
package com.jalletia.community;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalletia.diy.SeekPartnerListActivity;
import com.jalletia.diy.SeekPartnerListLoadder;
import com.jalletia.diy.SeekPartnerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyCommunityMainSubActivityTest {
	/**
	 * The 游戏圈 tab's extras, made by MainActivity's calls.
	 */
	public static Intent mainIntent() {
		SeekPartnerListActivity.Config comm = new SeekPartnerListActivity.Config("seek_partner");
		// Only the 游戏ID line gets the NUM type and two true flags; SeekPartnerListActivityTest
		// shows it is required and takes digits only.
		comm.lineAttrs.addLine("游戏ID", true, true, SeekPartnerListLoadder.SeekPartnerLineAttr.SeekPartnerLineType.NUM);
		comm.lineAttrs.addLine("常用英雄", false);
		comm.lineAttrs.addLine("上线时间", false);
		comm.lineAttrs.addLine("我想说", false);
		comm.title = "玩家资料创建";
		comm.options = new SeekPartnerOptions.OptionsBuilder();
		// The first group has no name and holds five servers; 世界版 holds one.
		comm.options.addGroup("", "不败要塞", "帝国之锋", "永恒哨塔", "凯旋之门", "至尊王座");
		comm.options.addGroup("世界版", "世界大战");
		Bundle mb = MyCommunityMainSubActivity.createArgs("玩友圈", MyCommunityFeedListLoader.FeedFindType.FETCH, "zyzz");
		MyCommunityMainSubActivity.addSeekPartner(mb, null, null, "找战友", comm);
		return new Intent(RuntimeEnvironment.getApplication(), MyCommunityMainSubActivity.class).putExtras(mb);
	}

	/**
	 * Depth-first search for the first TextView whose whole text equals the given one, shown or
	 * hidden; returns null when none matches.
	 */
	public static View findText(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = findText(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Text of the list's child at index, which must be a TextView.
	 */
	static String line(ViewGroup list, int index) {
		return ((TextView) list.getChildAt(index)).getText().toString();
	}

	@Test
	public void postShowsInFeedNewestFirst() {
		MyCommunityMainSubActivity a = Robolectric.buildActivity(MyCommunityMainSubActivity.class, mainIntent()).setup().get();
		View post = findText(a.getWindow().getDecorView(), "发布");
		a.postText.setText("五排来人");
		post.performClick();
		a.postText.setText("晚上开黑");
		post.performClick();
		String name = CommunityAccount.get(a).name;
		// The second post sits at index 0: newest first, each line the account name, a full-width
		// colon and the text.
		assertEquals(name + "：晚上开黑", line(a.feed, 0));
		assertEquals(name + "：五排来人", line(a.feed, 1));
		// The box is emptied after each post.
		assertEquals("", a.postText.getText().toString());
	}

	@Test
	public void emptyPostIsRefused() {
		MyCommunityMainSubActivity a = Robolectric.buildActivity(MyCommunityMainSubActivity.class, mainIntent()).setup().get();
		// Text of spaces only counts as empty: a toast refuses it and no line is added.
		a.postText.setText("  ");
		findText(a.getWindow().getDecorView(), "发布").performClick();
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		assertEquals(0, a.feed.getChildCount());
	}
}

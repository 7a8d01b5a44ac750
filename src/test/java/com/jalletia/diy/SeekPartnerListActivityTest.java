/*
 * Opens the partner list the way a user does, from the 找战友 entry of the community tab, and checks
 * the card form: a filled form becomes a card at the top of the list, and a missing or non-digit
 * game ID is refused.
 */
package com.jalletia.diy;

import static com.jalletia.community.MyCommunityMainSubActivityTest.findText;
import static com.jalletia.community.MyCommunityMainSubActivityTest.mainIntent;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.jalletia.community.MyCommunityMainSubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SeekPartnerListActivityTest {
	SeekPartnerListActivity openFromCommunity() {
		Activity community = Robolectric.buildActivity(MyCommunityMainSubActivity.class, mainIntent()).setup().get();
		findText(community.getWindow().getDecorView(), "找战友").performClick();
		// The intent the community screen started is built into the list activity here.
		return Robolectric.buildActivity(SeekPartnerListActivity.class, shadowOf(community).getNextStartedActivity()).setup().get();
	}

	@Test
	public void createdCardShowsInList() {
		SeekPartnerListActivity a = openFromCommunity();
		assertEquals("找战友", a.getPageTitle());
		// The form's first child shows the title set in the config.
		assertEquals("玩家资料创建", ((TextView) a.form.getChildAt(0)).getText().toString());
		a.form.fields.get(0).setText("10086");
		a.form.fields.get(1).setText("雷神");
		// Field 2 (上线时间) stays empty and drops out of the card, while the chosen option adds a 服务器
		// line at the end.
		a.form.fields.get(3).setText("求带");
		findText(a.form.options, "世界大战").performClick();
		a.form.submit.performClick();
		assertEquals("游戏ID：10086\n常用英雄：雷神\n我想说：求带\n服务器：世界大战", ((TextView) a.list.getChildAt(0)).getText().toString());
		// Fields are cleared after a submit.
		assertEquals("", a.form.fields.get(0).getText().toString());
	}

	@Test
	public void gameIdMustBeGivenInDigits() {
		SeekPartnerListActivity a = openFromCommunity();
		a.form.submit.performClick();
		assertEquals("请填写游戏ID", ShadowToast.getTextOfLatestToast());
		// Letters among the digits get their own message; neither refused submit adds a card.
		a.form.fields.get(0).setText("10a86");
		a.form.submit.performClick();
		assertEquals("游戏ID只能填数字", ShadowToast.getTextOfLatestToast());
		assertEquals(0, a.list.getChildCount());
	}
}

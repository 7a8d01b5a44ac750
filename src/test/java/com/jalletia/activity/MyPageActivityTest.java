/*
 * Posts comments under two topics, sets a text view as the page of a MyPageActivity with the topic
 * 甲-打法, and checks that the page comes first and only that topic's comment follows; texts is
 * borrowed from EquipmentViewPagerActivityTest.
 */
package com.jalletia.activity;

import static android.os.Looper.getMainLooper;
import static com.jalletia.zyzz.equipment.EquipmentViewPagerActivityTest.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jalletia.chat.Comment;
import com.jalletia.community.CommunityService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyPageActivityTest {
	@Test
	public void pageWithCommentShowsItsTopicsCommentsBelowThePage() {
		CommunityService.post("甲-打法", "路人", "这套好用");
		CommunityService.post("乙-打法", "路人", "别人的出装");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPageActivity.class)
				.putExtras(MyPageActivity.createBundle("出装详情"));
		MyPageActivity a = Robolectric.buildActivity(MyPageActivity.class, intent).setup().get();
		TextView page = new TextView(a);
		page.setText("出装内容");
		a.setPageWithComment(page, new Comment.Topic("甲-打法", "甲-打法"));
		shadowOf(getMainLooper()).idle();
		String shown = texts(a.getWindow().getDecorView());
		// "路人  " is the author as the comment row shows it, with two spaces after the name; its
		// index must come after the page text's.
		assertTrue(shown, shown.indexOf("出装内容|") >= 0 && shown.indexOf("出装内容|") < shown.indexOf("路人  "));
		assertTrue(shown, shown.contains("这套好用|") && !shown.contains("别人的出装"));
	}
}

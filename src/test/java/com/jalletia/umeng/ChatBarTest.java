/*
 * Posts under two topics, clicks a ChatBar made for the 破军 topic in a bare activity, then builds
 * the started ChatActivity and checks that it shows the topic's name and only that topic's
 * comments.
 */
package com.jalletia.umeng;

import static com.jalletia.zyzz.equipment.EquipmentViewPagerActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalletia.chat.ChatActivity;
import com.jalletia.chat.Comment;
import com.jalletia.community.CommunityService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatBarTest {
	@Test
	public void barOpensTheChatOfItsTopic() {
		CommunityService.post("hero_pojun", "路人", "破军怎么玩");
		CommunityService.post("hero_other", "路人", "别的英雄");
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// The topic is named 破军 with the key hero_pojun, the key the first post went under.
		new ChatBar(host, new Comment.Topic("破军", "hero_pojun")).createView(true).performClick();
		Intent chat = shadowOf(host).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		String shown = texts(Robolectric.buildActivity(ChatActivity.class, chat).setup().get().getWindow().getDecorView());
		// The | after 破军 shows the name stands alone as one text.
		assertTrue(shown, shown.contains("破军|") && shown.contains("破军怎么玩") && !shown.contains("别的英雄"));
	}
}

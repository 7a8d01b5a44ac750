/*
 * Sends two messages in one chat room and checks that they are listed in order, kept for that room
 * when it is opened again, and absent from another room. open builds the args with the title 水区
 * and puts the room under the id key.
 */
package com.jalletia.chat;

import static com.jalletia.community.MyCommunityMainSubActivityTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jalletia.util.AppUtil;
import com.ljl.zyzz.a.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
	ChatActivity open(String room) {
		Bundle cb = ChatActivity.createArgs("水区");
		cb.putString(AppUtil.getString(R.string.id), room);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtras(cb);
		return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
	}

	@Test
	public void messageShowsOnlyInItsRoom() {
		ChatActivity shuiqu = open("自由之战助手_shuiqu");
		shuiqu.messageText.setText("有人吗");
		findText(shuiqu.getWindow().getDecorView(), "发送").performClick();
		shuiqu.messageText.setText("来了");
		findText(shuiqu.getWindow().getDecorView(), "发送").performClick();
		assertEquals(2, shuiqu.messages.getChildCount());
		// Each line ends with a full-width colon and the message, after a prefix this test does
		// not check.
		assertTrue(((TextView) shuiqu.messages.getChildAt(0)).getText().toString().endsWith("：有人吗"));
		assertTrue(((TextView) shuiqu.messages.getChildAt(1)).getText().toString().endsWith("：来了"));
		// A fresh activity for the same room loads both messages again.
		assertEquals(2, open("自由之战助手_shuiqu").messages.getChildCount());
		assertEquals(0, open("other_room").messages.getChildCount());
	}
}

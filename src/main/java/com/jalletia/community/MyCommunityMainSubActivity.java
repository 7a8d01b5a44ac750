/*
 * Lays out the community tab top to bottom and posts to its topic. Its extras come from createArgs
 * (title and topic) and, optionally, addSeekPartner (button title and a Serializable config).
 * onCreate reads them back under the same keys, adds the seek button only when a seek title is
 * present, and gives the feed the remaining height. post sends the trimmed text under the local
 * account's name and reloads the feed.
 */
package com.jalletia.community;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.diy.SeekPartnerListActivity;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.ToastUtil;

/**
 * The community tab: its title, the 找战友 entry when one was added, a box to post as the local
 * account, and the topic's feed.
 */
public class MyCommunityMainSubActivity extends MyMainSubActvity {
	/**
	 * These extra keys are shared by createArgs, addSeekPartner and onCreate; changing one side
	 * alone loses the value.
	 */
	static final String TITLE = "community_title";
	static final String TOPIC = "community_topic";
	static final String SEEK_TITLE = "seek_partner_title";
	static final String SEEK_CONFIG = "seek_partner_config";

	/**
	 * FETCH is the only find type: the feed is every post under the topic.
	 */
	public static Bundle createArgs(String title, MyCommunityFeedListLoader.FeedFindType type, String topic) {
		Bundle args = new Bundle();
		args.putString(TITLE, title);
		args.putString(TOPIC, topic);
		return args;
	}

	public static void addSeekPartner(Bundle args, Object unused1, Object unused2, String title, SeekPartnerListActivity.Config config) {
		args.putString(SEEK_TITLE, title);
		// The config travels inside the bundle, so it must stay Serializable; onCreate reads it
		// back with a cast.
		args.putSerializable(SEEK_CONFIG, config);
	}

	String topic;
	EditText postText;
	MyCommunityFeedListLoader feed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Null when no topic extra was given; it is handed to the feed unchanged.
		topic = intent.getStringExtra(TOPIC);
		MyLinearLayout page = new MyLinearLayout(this);
		TextView title = new TextView(this);
		title.setText(intent.getStringExtra(TITLE));
		title.setTextSize(18);
		title.setPadding(16, 16, 16, 16);
		page.addView(title);
		String seekTitle = intent.getStringExtra(SEEK_TITLE);
		if (seekTitle != null) {
			Button seek = new Button(this);
			seek.setText(seekTitle);
			// Title and config are captured now, so every tap opens the list with the same config.
			seek.setOnClickListener(new SeekPartnerClickListener(seekTitle, (SeekPartnerListActivity.Config) intent.getSerializableExtra(SEEK_CONFIG)));
			page.addView(seek);
		}
		LinearLayout postBar = new LinearLayout(this);
		postText = new EditText(this);
		postText.setHint("说点什么…");
		postBar.addView(postText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		Button post = new Button(this);
		post.setText("发布");
		post.setOnClickListener(new FeedPostClickListener(this));
		postBar.addView(post);
		page.addView(postBar);
		// The feed loads once here and again after each post from this screen; nothing else
		// refreshes it.
		feed = new MyCommunityFeedListLoader(this, topic);
		feed.load();
		ScrollView scroll = new ScrollView(this);
		scroll.addView(feed);
		// Height 0 with weight 1 lets the feed's scroll area take all the height below the post
		// bar.
		page.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		// setMainView goes through MyFragmentActivity.setContentView, which adds the tab bar when
		// the screen was opened as a tab.
		setMainView(page);
	}

	void post() {
		String text = postText.getText().toString().trim();
		// Text that is empty after trim is not posted; a toast asks for input.
		if (text.length() == 0) {
			ToastUtil.show(this, "请输入内容");
			return;
		}
		CommunityService.post(topic, CommunityAccount.get(this).name, text);
		// Cleared only after a post succeeds in being sent, so a rejected empty post leaves the
		// box unchanged.
		postText.setText("");
		feed.load();
	}
}

/*
 * Lists hero-combo posts of one team size as a comment stream and adds newly created combos to it.
 * The size arrives as the type extra and picks which comment dimension the loader reads. A create
 * tap opens DiyCombineCreateActivity for a result. A returned DiyCombineData is then wrapped as a
 * new comment from the current account.
 */
package com.jalletia.zyzz.diy_combine;

import android.content.Intent;
import android.os.Bundle;

import com.ljl.zyzz.a.R;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.community.CommunityAccount;
import com.jalletia.umeng.CommentListView;
import com.jalletia.umeng.UMCmtListLoadder;
import com.jalletia.util.AppUtil;
import com.jalletia.util.DataUtil;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DiyCombineActivity extends MyPageActivity {
	/**
	 * A combo post made of a title, a free-text note and the hero names. It is stored as JSON in
	 * the comment and is Serializable so it can travel back in the result Intent.
	 */
	public static class DiyCombineData extends UMCmtListLoadder.CommentData implements Serializable {
		private static final long serialVersionUID = 1L;

		public String title, info;
		public ArrayList<String> heroNames;

		/**
		 * A missing key aborts parsing at that point: fields before it are set and fields after it
		 * keep their old values.
		 */
		@Override
		public void parseJson(JSONObject json) {
			try {
				title = json.getString("title");
				info = json.getString("info");
				heroNames = DataUtil.getStringList("hero", json);
			} catch (JSONException e) {
				AppUtil.logError("DiyCombineData parseJsonObject", e);
			}
		}

		/**
		 * On a JSONException the error is logged and the partly filled object is still returned.
		 */
		@Override
		public JSONObject toJson() {
			JSONObject json = new JSONObject();
			try {
				json.put("title", title);
				json.put("info", info);
				DataUtil.putStringList("hero", heroNames, json);
			} catch (JSONException e) {
				AppUtil.logError("DiyCombineData toJsonObject", e);
			}
			return json;
		}

		/**
		 * Rows are appended by DiyCombineHeroLoader in the order the query yields them, which SQL
		 * does not tie to the order of heroNames.
		 */
		ArrayList<ImageText.Item> loadHeroes() {
			ArrayList<ImageText.Item> heroes = new ArrayList<ImageText.Item>();
			String names = MyDBManager.joinNames(heroNames);
			String sql = String.format("select * from hero where name in (%s)", names);
			MyDBManager.query(sql, new DiyCombineHeroLoader(this, heroes));
			return heroes;
		}
	}

	/**
	 * Team size of the combos on this page. It defaults to 3 and is replaced in onCreate.
	 */
	int type = 3;
	UMCmtListLoadder commentLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		type = intent.getIntExtra(AppUtil.getString(R.string.type), 3);

		String dimension;
		CommentListView commentList = new DiyCombineCommentList(this, this);
		commentList.setCreateListener(new DiyCombineCreateClickListener(this));

		// Size 2 and size 5 use their own dimensions. Any other value, including the default 3,
		// falls back to the base dimension; for example, type 4 reads the same stream as type 3.
		switch (type) {
		case 2:
			dimension = "diy_hero_combine_2";
			break;
		case 5:
			dimension = "diy_hero_combine_5";
			break;
		default:
			dimension = "diy_hero_combine";
			break;
		}
		commentLoader = new UMCmtListLoadder(this);
		commentLoader.setup(commentList, dimension, null);
		setContentView(commentLoader);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any OK result is assumed to carry a DiyCombineData under the activity_data key. The
		// request code is not checked.
		if (resultCode == RESULT_OK) {
			DiyCombineData newData = (DiyCombineData) data.getSerializableExtra(AppUtil.getString(R.string.activity_data));
			commentLoader.addComment(new UMCmtListLoadder.Comment(newData, CommunityAccount.get(this)));
		}
	}
}

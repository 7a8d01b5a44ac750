/*
 * Shows the comment list for one hero-combine size and refreshes it when a new combine comes back
 * from another screen. onCreate reads the size from the intent, wires a comment source and
 * callback, and hands them to a list loader under a per-size parameter name; the loader becomes
 * the whole content view. The nested data class carries a combine's title, notes and hero names,
 * converts them to and from JSON, and queries the local database for the named heroes.
 */
package com.jalletia.zyzz.diy;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;

import com.ljl.zyzz.a.R;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.community.CommunityHelper;
import com.jalletia.umeng.CommentSource;
import com.jalletia.umeng.UMCmtListLoadder;
import com.jalletia.util.AppUtil;
import com.jalletia.util.ImageText;
import com.jalletia.util.JsonUtil;
import com.jalletia.util.MyDBManager;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DiyCombineActivity extends MyPageActivity {

	UMCmtListLoadder commentListLoader;
	int type = 3;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		type = getIntent().getIntExtra(AppUtil.getString(R.string.type), 3);
		CommentSource source = new DiyCombineCmtSource(this, this);
		source.setCallback(new DiyCombineCmtCallback(this));
		// each combine size keeps its own comment list
		String paramName;
		// Example: a missing extra gives 3, which falls to the default diy_hero_combine; type 2
		// gives diy_hero_combine_2 and type 5 gives diy_hero_combine_5.
		switch (type) {
		case 2:
			paramName = "diy_hero_combine_2";
			break;
		case 5:
			paramName = "diy_hero_combine_5";
			break;
		default:
			paramName = "diy_hero_combine";
			break;
		}
		commentListLoader = new UMCmtListLoadder(this);
		commentListLoader.init(source, paramName, null);
		setContentView(commentListLoader);
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result code leaves the list untouched; on success the returned combine is
		// pushed into the loader with the current community info.
		if (resultCode == RESULT_OK) {
			DiyCombineData cmtData = (DiyCombineData) data.getSerializableExtra(AppUtil.getString(R.string.activity_data));
			commentListLoader.refresh(new UMCmtListLoadder.ListRequest(cmtData, CommunityHelper.getCommunityInfo((Context) this)));
			return;
		}
	}
	
	public static class DiyCombineData extends UMCmtListLoadder.CmtData implements Serializable {
		
		private static final long serialVersionUID = 1L;

		public String title;
		public String info;
		public ArrayList<String> heroNames;
		
		@Override
		public void parseJson(JSONObject json) {
			// A missing key stops parsing at that field, so earlier fields keep their new values
			// and later ones keep their old ones; the error is only logged.
			try {
				title = json.getString("title");
				info = json.getString("info");
				heroNames = JsonUtil.parseList("hero", json);
			} catch (JSONException e) {
				AppUtil.logError("DiyCombineData parseJsonObject", e);
			}
		}
		
		@Override
		public JSONObject toJson() {
			JSONObject json = new JSONObject();
			try {
				json.put("title", title);
				json.put("info", info);
				JsonUtil.putList("hero", heroNames, json);
			} catch (JSONException e) {
				AppUtil.logError("DiyCombineData toJsonObject", e);
			}
			return json;
		}
		
		ArrayList<ImageText.Item> loadHeroes() {
			ArrayList<ImageText.Item> heroes = new ArrayList<ImageText.Item>();
			// Each name is escaped and quoted by quoteNames before it goes into the IN clause.
			String hql = String.format("select * from hero where name in (%s)", quoteNames(heroNames));
			MyDBManager.query(hql, new HeroNameCollector(this, heroes));
			return heroes;
		}
		
		/**
		 * Null lists and null entries are skipped; names a and b yield 'a','b', and nothing left
		 * yields an empty string.
		 */
		private static String quoteNames(ArrayList<String> names) {
			StringBuilder sb = new StringBuilder();
			if (names != null) {
				for (String name : names) {
					if (name == null) {
						continue;
					}
					if (sb.length() > 0) {
						sb.append(',');
					}
					sb.append(DatabaseUtils.sqlEscapeString(name));
				}
			}
			return sb.toString();
		}
	}
}

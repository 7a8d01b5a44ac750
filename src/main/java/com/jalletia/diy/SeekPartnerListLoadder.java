/*
 * Reads entries from CommunityService under config.key and parses each one's content as a card
 * JSON object. Entries that fail to parse are logged and skipped, so one bad entry does not stop
 * the rest. SeekPartnerLineAttr describes the lines, and both this list and the create form walk
 * the same lines in the same order.
 */
package com.jalletia.diy;

import android.content.Context;
import android.widget.TextView;

import com.jalletia.community.CommunityService;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyLinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The player cards stored under the config's key, newest first: each shows its lines that are
 * shown in the list, then its server.
 */
public class SeekPartnerListLoadder extends MyLinearLayout {
	/**
	 * The lines of a player card, in form order.
	 */
	public static class SeekPartnerLineAttr implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * In the create form, NUM lines get a number keyboard and must hold digits only.
		 */
		public enum SeekPartnerLineType {
			NUM, TEXT
		}

		public static class Line implements Serializable {
			private static final long serialVersionUID = 1L;

			public String name;
			/**
			 * The create form checks required; shownInList picks the lines this list prints.
			 */
			public boolean required, shownInList;
			public SeekPartnerLineType type;
		}

		public final ArrayList<Line> lines = new ArrayList<Line>();

		public void addLine(String name, boolean required, boolean shownInList, SeekPartnerLineType type) {
			Line line = new Line();
			line.name = name;
			line.required = required;
			line.shownInList = shownInList;
			line.type = type;
			lines.add(line);
		}

		/**
		 * A text line shown in the list.
		 */
		public void addLine(String name, boolean required) {
			addLine(name, required, true, SeekPartnerLineType.TEXT);
		}
	}

	final SeekPartnerListActivity.Config config;

	public SeekPartnerListLoadder(Context context, SeekPartnerListActivity.Config config) {
		super(context);
		this.config = config;
	}

	public void load() {
		// Cleared first, so repeated loads do not duplicate cards.
		removeAllViews();
		for (CommunityService.Entry entry : CommunityService.list(config.key)) {
			try {
				// new JSONObject throws JSONException when the content is not a JSON object, and
				// that entry is skipped.
				addView(createCardView(new JSONObject(entry.content)));
			} catch (JSONException e) {
				AppUtil.logError("SeekPartnerListLoadder card", e);
			}
		}
	}

	TextView createCardView(JSONObject card) throws JSONException {
		// getJSONObject here and getString below throw when "lines" or "server" is missing, which
		// also skips the card.
		JSONObject values = card.getJSONObject("lines");
		StringBuilder text = new StringBuilder();
		for (SeekPartnerLineAttr.Line line : config.lineAttrs.lines) {
			// optString gives "" for a missing name, so lines that are absent or left empty print
			// nothing.
			if (line.shownInList && values.optString(line.name).length() > 0) {
				// A line named "level" with value 30 adds "level：30" and a newline.
				text.append(line.name).append("：").append(values.optString(line.name)).append('\n');
			}
		}
		// The server line always ends the text, with no newline after it.
		text.append("服务器：").append(card.getString("server"));
		TextView view = new TextView(getContext());
		view.setText(text);
		view.setPadding(16, 12, 16, 12);
		return view;
	}
}

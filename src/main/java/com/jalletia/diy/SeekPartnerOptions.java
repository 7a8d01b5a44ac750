/*
 * Builds one radio group from an OptionsBuilder. Each group can add a caption line, then one radio
 * button per server string. All buttons sit in one flat group, so only one server across all
 * groups can be checked. The first button added starts checked, and getServer returns the text of
 * whichever button is checked.
 */
package com.jalletia.diy;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalletia.util.DataUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The server choice of the create form: one button per server under its group's name; the first
 * server is chosen at the start.
 */
public class SeekPartnerOptions extends RadioGroup {
	/**
	 * Two parallel lists that addGroup keeps the same length, so groupNames index i captions
	 * groups index i. The lists and String arrays are serializable, so the whole builder is too.
	 */
	public static class OptionsBuilder implements Serializable {
		private static final long serialVersionUID = 1L;

		public final ArrayList<String> groupNames = new ArrayList<String>();
		public final ArrayList<String[]> groups = new ArrayList<String[]>();

		public void addGroup(String groupName, String... servers) {
			groupNames.add(groupName);
			groups.add(servers);
		}
	}

	public SeekPartnerOptions(Context context, OptionsBuilder options) {
		super(context);
		for (int i = 0; i < options.groups.size(); i++) {
			// A name that DataUtil.isEmpty rejects adds no caption, but the group's buttons are
			// still added.
			if (!DataUtil.isEmpty(options.groupNames.get(i))) {
				TextView name = new TextView(context);
				name.setText(options.groupNames.get(i));
				addView(name);
			}
			for (String server : options.groups.get(i)) {
				RadioButton button = new RadioButton(context);
				// generateViewId gives each button a distinct id, which check and
				// getCheckedRadioButtonId depend on.
				button.setId(generateViewId());
				button.setText(server);
				addView(button);
				// Only the very first button is checked; after that the group already has a
				// checked id. For example, with groups A {s1, s2} and B {s3}, s1 is checked.
				if (getCheckedRadioButtonId() == NO_ID) {
					check(button.getId());
				}
			}
		}
	}

	public String getServer() {
		return ((RadioButton) findViewById(getCheckedRadioButtonId())).getText().toString();
	}
}

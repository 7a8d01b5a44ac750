/*
 * Builds one EditText per line of the config, in line order, so the field at index i always
 * belongs to lines.get(i); check and getCard rely on that pairing. The activity calls check first,
 * posts getCard's JSON when it passes, then calls clear. The submit button is exposed so the
 * activity can attach its listener.
 */
package com.jalletia.diy;

import android.content.Context;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.MyLinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The create form of a player card: the config's title, a field per line, the server choice and
 * the submit button.
 */
public class SeekPartnerCreateView extends MyLinearLayout {
	final SeekPartnerListActivity.Config config;
	final ArrayList<EditText> fields = new ArrayList<EditText>();
	final SeekPartnerOptions options;
	final Button submit;

	public SeekPartnerCreateView(Context context, SeekPartnerListActivity.Config config) {
		super(context);
		this.config = config;
		TextView title = new TextView(context);
		title.setText(config.title);
		title.setTextSize(18);
		addView(title);
		for (SeekPartnerListLoadder.SeekPartnerLineAttr.Line line : config.lineAttrs.lines) {
			EditText field = new EditText(context);
			// Required lines get a 必填 mark in the hint; for example, a required line named "level"
			// shows "level（必填）".
			field.setHint(line.required ? line.name + "（必填）" : line.name);
			if (line.type == SeekPartnerListLoadder.SeekPartnerLineAttr.SeekPartnerLineType.NUM) {
				// NUM lines get a number keyboard; check still tests the value itself.
				field.setInputType(InputType.TYPE_CLASS_NUMBER);
			}
			fields.add(field);
			addView(field);
		}
		options = new SeekPartnerOptions(context, config.options);
		addView(options);
		submit = new Button(context);
		submit.setText("提交");
		addView(submit);
	}

	/**
	 * The first fault of the filled form, or null: an empty required line, or a number line with
	 * anything but digits.
	 */
	public String check() {
		for (int i = 0; i < fields.size(); i++) {
			SeekPartnerListLoadder.SeekPartnerLineAttr.Line line = config.lineAttrs.lines.get(i);
			String value = getValue(i);
			// Empty means empty after trim, so spaces alone fail a required line.
			if (line.required && value.length() == 0) {
				return "请填写" + line.name;
			}
			// [0-9]* also matches the empty string, so an empty optional number line passes, while
			// "12a" fails.
			if (line.type == SeekPartnerListLoadder.SeekPartnerLineAttr.SeekPartnerLineType.NUM && !value.matches("[0-9]*")) {
				return line.name + "只能填数字";
			}
		}
		// null means every line passed.
		return null;
	}

	/**
	 * The card as stored: {"lines": {line name: value}, "server": server}.
	 */
	public JSONObject getCard() {
		JSONObject card = new JSONObject();
		JSONObject values = new JSONObject();
		try {
			for (int i = 0; i < fields.size(); i++) {
				// Values are keyed by line name, so two lines with the same name keep only the
				// later value.
				values.put(config.lineAttrs.lines.get(i).name, getValue(i));
			}
			card.put("lines", values);
			card.put("server", options.getServer());
		} catch (JSONException e) {
			AppUtil.logError("SeekPartnerCreateView card", e);
		}
		return card;
	}

	/**
	 * Only the text fields are cleared; the server choice stays as it was.
	 */
	public void clear() {
		for (EditText field : fields) {
			field.setText("");
		}
	}

	String getValue(int index) {
		return fields.get(index).getText().toString().trim();
	}
}

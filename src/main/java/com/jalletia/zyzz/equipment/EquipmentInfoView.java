/*
 * Shows one equipment entry. EquipmentInfo.queryByName loads a row by name through
 * EquipmentLoadCallback, and showInfo writes price, type, attributes, icon and a highlighted
 * effect text into the views from equipment_info_item.
 */
package com.jalletia.zyzz.equipment;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.ljl.zyzz.a.R;
import com.jalletia.util.ColorConfig;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.AppUtil;

public class EquipmentInfoView extends MyLinearLayout {
	/**
	 * The string fields start empty so showInfo also works on an info that no row filled; nameId
	 * starts as null and iconRes as 0.
	 */
	public static class EquipmentInfo {
		public String name = "";
		public String effect = "";
		public String type = "";
		public String price = "";
		public String attr = "";
		public String nameId;
		public int iconRes;
		
		public String getImageKey() {
			return "equipment_" + name;
		}

		public void loadFromCursor(Cursor c) {
			name = MyDBManager.getString(c, "name");
			nameId = MyDBManager.getString(c, "name_id");
			effect = MyDBManager.getString(c, "effect");
			attr = MyDBManager.getString(c, "attr");
			price = MyDBManager.getString(c, "price");
			type = MyDBManager.getString(c, "type");
			String iconName = MyDBManager.getString(c, "icon");
			iconRes = AppUtil.getDrawableId(iconName);
		}
		

		/**
		 * With no matching row the info keeps its empty defaults; with several, each row
		 * overwrites the previous one.
		 */
		public static EquipmentInfo queryByName(String name) {
			EquipmentInfo info = new EquipmentInfo();
			
			String sql = String.format("select * from equipment where name = %s", MyDBManager.quote(name));
			MyDBManager.query(sql, new EquipmentLoadCallback(info));
			
			return info;
		}
	}

	TextView priceView;
	TextView typeView;
	TextView attrView;
	TextView effectView;
	ImageView icon;

	public EquipmentInfoView(Context context) {
		super(context);

		setOrientation(VERTICAL);
		setContentLayout(R.layout.equipment_info_item);

		icon = (ImageView) findViewById(R.id.icon);
		priceView = (TextView) findViewById(R.id.price);
		typeView = (TextView) findViewById(R.id.type);
		attrView = (TextView) findViewById(R.id.attr);
		effectView = (TextView) findViewById(R.id.effect);
	}
	
	public void showInfo(EquipmentInfo info) {
		// Highlight the bracketed terms and keep the line breaks
		String html = info.effect
				.replace("【", String.format("<font color=\"%s\">【", ColorConfig.highlightColor))
				.replace("】", "】</font>")
				.replace("\n", "<br />");
		// E.g. effect "a【b】\nc" reaches fromHtml as a<font ...>【b】</font><br />c, so only the
		// bracketed term is colored.
		effectView.setText(Html.fromHtml(html));
		// An empty effect hides the view entirely instead of leaving a blank line.
		AppUtil.setGone(effectView, info.effect.length() == 0);
		
		attrView.setText(info.attr);
		typeView.setText(info.type);
		// The price gets the 金 suffix, so "300" shows as "300金".
		priceView.setText(info.price + "金");
		
		icon.setBackgroundResource(info.iconRes);
	}

}

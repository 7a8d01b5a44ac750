/*
 * Grid of rocks read from the rock table. A query string goes through search to load.
 * RockCursorMapper turns each row into a RockInfo, and getItemView binds it to a reused or new
 * RockItemView.
 */
package com.jalletia.zyzz.rock;

import android.content.Context;
import android.database.Cursor;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ljl.zyzz.a.R;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.NameUtil;

public class RockGridView extends MyGridView {
	/**
	 * One rock row. The icon is chosen by level and type, not by the rock's own name.
	 */
	public static class RockInfo {
		/**
		 * Fields start empty so a RockInfo not built from a cursor still binds without null text.
		 */
		public String name = "", effect = "", type = "", level = "";
		public int iconId;

		public String iconName() {
			return "rock_" + name;
		}

		public static RockInfo fromCursor(Cursor c) {
			RockInfo rock = new RockInfo();
			rock.name = MyDBManager.getString(c, "name");
			rock.effect = MyDBManager.getString(c, "effect");
			rock.type = MyDBManager.getString(c, "type");
			rock.level = MyDBManager.getString(c, "level");
			// The level and type are joined before conversion, so level "A" with type "B" looks up
			// the resource named from "AB".
			rock.iconId = AppUtil.getDrawableId(NameUtil.toResourceName(rock.level + rock.type));
			return rock;
		}
	}

	/**
	 * Row view inflated from rock_item_info that shows the icon, name and effect.
	 */
	public static class RockItemView extends MyLinearLayout {
		ImageView icon;
		TextView nameView, effectView;

		public RockItemView(Context context) {
			super(context);
			setOrientation(VERTICAL);
			setGravity(Gravity.CENTER_HORIZONTAL);
			setContentLayout(R.layout.rock_item_info);

			icon = (ImageView) findViewById(R.id.icon);
			nameView = (TextView) findViewById(R.id.name);
			effectView = (TextView) findViewById(R.id.effect);
		}

		/**
		 * The icon is set as the background rather than as the image source.
		 */
		public void bind(RockInfo rock) {
			effectView.setText(rock.effect);

			icon.setBackgroundResource(rock.iconId);
			nameView.setText(rock.name);
		}
	}

	public RockGridView(Context context) {
		super(context);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	/**
	 * The 2 is passed through to MyGridView.load unchanged alongside the row mapper.
	 */
	public void search(final String sql) {
		load(sql, 2, new RockCursorMapper(this));
	}

	/**
	 * Recycled views are assumed to be RockItemViews, since this grid creates only that type.
	 */
	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		RockItemView rockItem;
		if (convertView == null) {
			rockItem = new RockItemView(getContext());
		} else {
			rockItem = (RockItemView) convertView;
		}
		rockItem.bind((RockInfo) getItemAtPosition(position));
		return rockItem;
	}
}

/*
 * Shows a hero's weapons: the activity reads the hero from its intent extra and binds a weapon
 * view, which can also serve as a tab page. Binding shows the hero icon, queries the weapon table
 * for that hero, and hands the records to an info block that builds one row view per record
 * through an item adapter. Each row view shows the price, name, attribute and icon of one weapon
 * record.
 */
package com.dramevel.hero;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.ljl.zyzz.a.R;
import com.jalletia.activity.MyPageTabSubActiity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.InfoBlock;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;
import com.dramevel.hero.HeroInfoActivity.HeroInfoView.HeroInfo;

import java.util.ArrayList;

public class HeroWeaponActivity extends MyPageTabSubActiity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HeroInfo info = (HeroInfo) getIntent().getSerializableExtra(AppUtil.getString(R.string.activity_data));
		WeaponView view = new WeaponView(this);
		view.bind(info);

		setPageView(view);
	}

	public static class WeaponRecord {
		String name;
		String attr;
		String price;
		int icon;

		/**
		 * Maps one weapon row by column name; the price stays text and the icon becomes a drawable
		 * resource id.
		 */
		public static WeaponRecord fromCursor(Cursor c) {
			WeaponRecord record = new WeaponRecord();
			record.name = MyDBManager.getString(c, "name");
			record.attr = MyDBManager.getString(c, "attr");
			record.price = MyDBManager.getString(c, "price");
			record.icon = MyDBManager.getDrawableId(c, "icon");
			return record;
		}

	}

	public static class WeaponView extends MyLinearLayout {
		HeroIconView iconView;
		InfoBlock weaponBlock;
		/**
		 * Vertical padding that the item adapter gives each weapon row, above and below.
		 */
		int padding = AppUtil.getDimension(R.dimen.normal_spacing);

		public WeaponView(Context context) {
			super(context);
			setContentLayout(R.layout.hero_weapon_view);
			setGravity(Gravity.CENTER_HORIZONTAL);
			iconView = (HeroIconView) findViewById(R.id.hero_icon);
			weaponBlock = (InfoBlock) findViewById(R.id.weapon);
			weaponBlock.setTitle("英雄武器");
		}

		public void bind(HeroInfo info) {
			iconView.showHero(info);
			ArrayList<WeaponRecord> weaponRecords = loadWeapons(info.name);
			weaponBlock.setItems(weaponRecords, new WeaponItemAdapter(this));
		}

		/**
		 * Returns the list as soon as query returns, so it depends on query calling the callback
		 * for every row first; a hero with no weapon rows gets an empty list.
		 */
		ArrayList<WeaponRecord> loadWeapons(String name) {
			final ArrayList<WeaponRecord> weaponRecords = new ArrayList<WeaponRecord>();
			String sql = "select * from hero_weapon where hero = " + MyDBManager.quote(name);
			MyDBManager.query(sql, new WeaponRowCollector(this, weaponRecords));
			return weaponRecords;
		}
	}

	public static class WeaponInfoView extends MyLinearLayout {
		TextView priceText;
		TextView nameText;
		TextView attrText;
		ImageView iconView;

		public WeaponInfoView(Context context) {
			super(context);
			setOrientation(HORIZONTAL);
			setContentLayout(R.layout.hero_weapon_info_view);
			priceText = (TextView) findViewById(R.id.price);
			nameText = (TextView) findViewById(R.id.name);
			attrText = (TextView) findViewById(R.id.attr);
			iconView = (ImageView) findViewById(R.id.icon);
		}

		public void bind(WeaponRecord info) {
			// A fixed one-character suffix is appended to the price, so a price of "30" is shown
			// as "30钻".
			priceText.setText(info.price + "钻");
			nameText.setText(info.name);
			attrText.setText(info.attr);
			iconView.setBackgroundResource(info.icon);
		}
	}
}

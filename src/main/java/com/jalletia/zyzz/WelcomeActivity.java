/*
 * Splash screen that shows one randomly picked hero from the local database, then moves on to
 * MainActivity. The hero is read through HeroInfoCursorLoader into a HeroInfo, and then the
 * welcome layout is filled from that object.
 */
package com.jalletia.zyzz;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ljl.zyzz.a.R;
import com.jalletia.activity.MyWelcomeActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyDBManager;
import com.dramevel.hero.HeroInfoActivity;

import java.util.ArrayList;

public class WelcomeActivity extends MyWelcomeActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String sql;
		final HeroInfoActivity.HeroInfoView.HeroInfo heroInfo = new HeroInfoActivity.HeroInfoView.HeroInfo();
		// The id is drawn from 1 up to the largest id in the hero table. If an id in that range
		// has no row, nothing is copied and the HeroInfo keeps its initial values.
		sql = String.format("select * from hero where id = %d",
				AppUtil.randomBetween(1, MyDBManager.getMaxValue("hero", "id")));
		MyDBManager.query(sql, new HeroInfoCursorLoader(this, heroInfo));

		// The views are filled right after query returns, so this relies on the row callback
		// having run by then.
		View view = AppUtil.inflate(R.layout.welcome_activity);
		((ImageView) view.findViewById(R.id.icon)).setImageResource(heroInfo.iconRes);
		((TextView) view.findViewById(R.id.name)).setText(heroInfo.name);
		((TextView) view.findViewById(R.id.info)).setText(heroInfo.info);

		// Sets a one-second delay, taken to be in milliseconds, before the welcome view hands over
		// to MainActivity.
		setDelay(1000);
		setWelcomeView(view, MainActivity.class);
	}

	@Override
	protected void onExtraItems(ArrayList<AppUtil.KeyValue> updateInfos) {
	}
}

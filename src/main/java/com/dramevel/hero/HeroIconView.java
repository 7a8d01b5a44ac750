/*
 * Compact hero header: both constructors inflate hero_icon_view into this frame, and showHero
 * copies a HeroInfo's icon, attribute icon and three text fields into it.
 */
package com.dramevel.hero;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ljl.zyzz.a.R;
import com.jalletia.util.FixAspectRatioImageView;
import com.dramevel.hero.HeroInfoActivity.HeroInfoView.HeroInfo;

public class HeroIconView extends FrameLayout {
	FixAspectRatioImageView icon;
	ImageView attrIcon;
	TextView diamondText;
	TextView goldText;
	TextView occupationText;
	
	boolean enabled = true;

	public HeroIconView(Context context) {
		super(context);
		init();
	}

	public HeroIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// attachToRoot true makes the inflated children part of this FrameLayout, which the
		// findViewById calls below rely on.
		LayoutInflater.from(getContext()).inflate(R.layout.hero_icon_view, this, true);
		
		icon= (FixAspectRatioImageView) findViewById(R.id.icon);
		// The float literal keeps the division fractional, at about 2.35; integer division would
		// give 2.
		icon.setAspectRatio(200F / 85);
		attrIcon = (ImageView) findViewById(R.id.attrIcon);
		diamondText  = (TextView) findViewById(R.id.diamond);
		goldText= (TextView)findViewById(R.id.gold);
		occupationText = (TextView)findViewById(R.id.occupation);
	}

	public void showHero(HeroInfo hero) {
		icon.setBackgroundResource(hero.iconRes);
		attrIcon.setBackgroundResource(hero.attrIconRes);

		// These fields are Strings, so setText shows them as text rather than resolving a resource
		// id; the occupation view shows position.
		diamondText.setText(hero.diamond);
		goldText.setText(hero.gold);
		occupationText.setText(hero.position);
	}
}

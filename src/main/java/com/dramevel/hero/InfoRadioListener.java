/*
 * Drives the skill section of a hero info view: each created radio item gets a fixed text size and
 * centered gravity, and selecting one shows the skill's description, reloads the attribute list
 * for that skill name, and shows its parse text.
 */
package com.dramevel.hero;

import android.view.Gravity;
import android.view.View;

import com.ljl.zyzz.a.R;
import com.jalletia.util.AppUtil;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextRadioGroup;
import com.dramevel.hero.HeroInfoActivity.HeroInfoView;
import com.dramevel.hero.HeroInfoActivity.HeroInfoView.HeroSkill;

class InfoRadioListener implements ImageTextRadioGroup.Listener {
	final HeroInfoView owner;

	InfoRadioListener(HeroInfoView owner) {
		this.owner = owner;
	}

	@Override
	public void onItemCreated(ImageText itemView) {
		itemView.setTextSizePx(AppUtil.getDimension(R.dimen.sp14));
		itemView.setGravity(Gravity.CENTER);
	}

	@Override
	public void onItemSelected(View groupView, ImageText.Item radio) {
		// The item's tag must hold a HeroSkill, or this cast throws.
		HeroSkill heroskill = (HeroSkill) radio.tag;
		owner.descText.setText(heroskill.info);
		owner.skillAttrList.loadSkillAttrs(heroskill.name);
		owner.parseText.setText(heroskill.parse);
	}
}

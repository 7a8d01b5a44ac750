/*
 * Reacts to the talent radio group: onItemCreated sets each entry to sp14 text and centres it, and
 * onItemSelected shows the chosen talent's level, name and effect in the owning TalentView.
 */
package com.dramevel.hero;

import android.view.Gravity;
import android.view.View;

import com.ljl.zyzz.a.R;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextRadioGroup;
import com.jalletia.util.AppUtil;

class TalentRadioListener implements ImageTextRadioGroup.Listener {
    final HeroTalentActivity.TalentView owner;

    TalentRadioListener(HeroTalentActivity.TalentView talentview)
    {
        owner = talentview;
    }

    @Override
    public void onItemSelected(View view, ImageText.Item item)
    {
        // tag holds the TalentRecord that TalentCursorCallback stored, so items must come from
        // that callback or this cast fails.
        HeroTalentActivity.TalentRecord talentrecord = (HeroTalentActivity.TalentRecord)item.tag;
        owner.levelText.setText(String.format("%s\u661F\u5929\u8D4B\uFF1A%s", new Object[] {
            talentrecord.level, talentrecord.name
        }));
        owner.effectText.setText(talentrecord.effect);
    }

    @Override
    public void onItemCreated(ImageText imagetext)
    {
        imagetext.setTextSizePx(AppUtil.getDimension(R.dimen.sp14));
        imagetext.setGravity(Gravity.CENTER);
    }
}

package com.dramevel.hero;

import android.database.Cursor;

import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

/**
 * Turns each cursor row into an ImageText.Item and appends it to the shared list. The full
 * TalentRecord goes in tag for TalentRadioListener.
 */
class TalentCursorCallback implements MyDBManager.RowCallback {
    private final ArrayList list;
    final HeroTalentActivity.TalentView owner;

    TalentCursorCallback(HeroTalentActivity.TalentView talentview, ArrayList arraylist)
    {
        owner = talentview;
        list = arraylist;
    }

    @Override
    public void onRow(Cursor cursor)
    {
        ImageText.Item item = new ImageText.Item();
        list.add(item);
        HeroTalentActivity.TalentRecord talentrecord = HeroTalentActivity.TalentRecord.fromCursor(cursor);
        item.text = talentrecord.name;
        // The icon and text come from the record. The record itself stays reachable through tag.
        item.iconRes = talentrecord.icon;
        item.tag = talentrecord;
    }
}

/*
 * Maps one hero row to a grid item: the icon column plus the suffix _logo names the drawable, so
 * an icon value of abc looks up abc_logo, and the name column becomes the item text.
 */
package com.dramevel.hero;

import android.database.Cursor;

import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;
import com.jalletia.util.AppUtil;

class HeroIconCursorMapper implements MyGridView.CursorMapper {
    final HeroSearchView.HeroIconGrid owner;

    HeroIconCursorMapper(HeroSearchView.HeroIconGrid herogrid)
    {
        owner = herogrid;
    }

    @Override
    public Object map(Cursor cursor)
    {
        ImageText.Item item = new ImageText.Item();
        String icon = MyDBManager.getString(cursor, "icon");
        item.iconRes = AppUtil.getDrawableId((new StringBuilder(String.valueOf(icon))).append("_logo").toString());
        item.text = MyDBManager.getString(cursor, "name");
        return item;
    }
}

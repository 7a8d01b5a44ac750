/*
 * Grid view whose cells each show a round icon, a badge image and a caption taken from an
 * ImageText.Item. getItemView reuses a cell the grid hands back; otherwise it builds a new
 * HeroIconItemView and passes it once to the subclass's setupItemView. Either way, it then binds
 * the item at that position. Subclasses supply only that one-time setup.
 */
package com.jalletia.zyzz.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ljl.zyzz.a.R;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyGridView;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.UMRoundImageView;

public abstract class HeroRoundIconGridView extends MyGridView {
    public HeroRoundIconGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeroRoundIconGridView(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, LayoutInflater inflater) {
        HeroIconItemView view;
        // Only a freshly built cell goes through setupItemView, so setup done there is kept across
        // reuse and not repeated. The cast below requires any convertView to be a
        // HeroIconItemView.
        if (convertView == null) {
            view = new HeroIconItemView(getContext());
            setupItemView(view);
        } else {
            view = (HeroIconItemView) convertView;
        }
        // The item at this position must be an ImageText.Item, or the cast fails.
        view.bind((ImageText.Item) getItemAtPosition(position));
        return view;
    }

    /**
     * Called once for each newly created cell, before its first bind.
     */
    public abstract void setupItemView(HeroIconItemView view);

    public static class HeroIconItemView extends MyLinearLayout {
        UMRoundImageView icon;
        TextView text;
        ImageView upIcon;

        public HeroIconItemView(Context context) {
            super(context);
            setContentLayout(R.layout.hero_round_icon);
            setGravity(Gravity.CENTER_HORIZONTAL);
            icon = (UMRoundImageView) findViewById(R.id.icon);
            upIcon = (ImageView)findViewById(R.id.up_icon);
            text = (TextView) findViewById(R.id.text);
        }

        /**
         * All three views are set on every bind, so a reused cell shows nothing left over from its
         * previous item.
         */
        public void bind(ImageText.Item item) {
            icon.setImageResource(item.iconRes);
            upIcon.setBackgroundResource(item.badge);
            text.setText(item.text);
        }
    }
}

/*
 * Icon-and-text list screen where tapping an entry opens a video topic list found by a keyword
 * search built from that entry.
 */
package com.jalletia.zyzz.video;

import android.content.Context;
import android.view.View;

import com.jalletia.util.IconTextAdapter;
import com.jalletia.util.IconTextListActivity;
import com.jalletia.video_topic.SKVideoTopicListActivity;

public class ZhanDuiVideoTypeActivity extends IconTextListActivity {
    @Override
    public IconTextAdapter createAdapter() {
        return new ZhanDuiVideoTypeAdapter(this);
    }

    public static class ZhanDuiVideoTypeAdapter extends IconTextAdapter{
        public ZhanDuiVideoTypeAdapter(Context c) {
            super(c);
        }

        @Override
        public void onItemClick(View view, int position, IconTextAdapter.Entry item) {
            // The keyword is a fixed prefix, a space, then the entry's data, so data "X" gives the
            // prefix followed by " X". The entry title becomes the list title.
            SKVideoTopicListActivity.startWithQuery(getContext(), SKVideoTopicListActivity.class, item.title, SKVideoTopicListActivity.Query.fromKeyword("自由之战 "+(String)item.data));
        }

    }
}

/*
 * Icon-and-text list screen whose adapter hands each tapped entry's title and string data straight
 * to VideoTopicLauncher.launch, with no check on the data.
 */
package com.jalletia.zyzz.video;

import android.content.Context;
import android.view.View;

import com.jalletia.util.IconTextAdapter;
import com.jalletia.util.IconTextListActivity;
import com.jalletia.video_topic.VideoTopicLauncher;

public class VideoParserTypeActivity extends IconTextListActivity {
    @Override
    public IconTextAdapter createAdapter() {
        return new VideoParserTypeAdapter(this);
    }

    public static class VideoParserTypeAdapter extends IconTextAdapter{
        public VideoParserTypeAdapter(Context c) {
            super(c);
        }

        @Override
        public void onItemClick(View view, int position, IconTextAdapter.Entry item) {
            // item.data must be a String, or the cast fails.
            VideoTopicLauncher.launch(getContext(), item.title, (String)item.data);
        }
    }
}

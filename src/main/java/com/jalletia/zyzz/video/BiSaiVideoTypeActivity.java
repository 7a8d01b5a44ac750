/*
 * Icon-and-text list screen whose createAdapter supplies BiSaiVideoTypeAdapter, which decides
 * where a tapped entry leads based on the entry's string data.
 */
package com.jalletia.zyzz.video;

import android.content.Context;
import android.view.View;

import com.jalletia.util.IconTextAdapter;
import com.jalletia.util.IconTextListActivity;
import com.jalletia.video_topic.SKVideoTopicListActivity;
import com.jalletia.video_topic.VideoTopicLauncher;

public class BiSaiVideoTypeActivity extends IconTextListActivity {
    @Override
    public IconTextAdapter createAdapter() {
        return new BiSaiVideoTypeAdapter(this);
    }

    public static class BiSaiVideoTypeAdapter extends IconTextAdapter {
        public BiSaiVideoTypeAdapter(Context c) {
            super(c);
        }

        @Override
        public void onItemClick(View view, int position, IconTextAdapter.Entry item) {
            // Links go to the video launcher, other values to the topic list
            String url = (String)item.data;
            // This is a substring test, so a value containing "http" anywhere counts as a link.
            // item.data must be a String, or the cast above fails.
            if(url.contains("http")) {
                VideoTopicLauncher.launch(getContext(), item.title, url);
            }else{
                // A value that is not a link is passed to the topic list as its identifier,
                // together with the entry title.
                SKVideoTopicListActivity.start(getContext(), item.title, (String)item.data);
            }
        }
    }
}

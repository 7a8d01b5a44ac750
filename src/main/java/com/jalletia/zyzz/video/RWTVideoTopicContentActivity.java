package com.jalletia.zyzz.video;

import com.jalletia.topic.website.RWTTopicContentActivity;
import com.jalletia.video_topic.VideoTopicContentActivity;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class RWTVideoTopicContentActivity extends RWTTopicContentActivity {
    @Override
    protected String parseVideoContent(Element root) {
        // Each Youku block carries its video id in the id attribute
        Elements videoElems = root.select("div.youku_video");
        Elements elems = new Elements();
        // Builds one Youku node per matched div, in page order.
        for(final Element video : videoElems){
            String videoId = video.attr("id");
            // A div with no id attribute has no video to show.
            if(videoId.isEmpty()) continue;
            elems.add(VideoTopicContentActivity.createVideoNode(VideoTopicContentActivity.VideoNodeType.TYPE_YOUKU, videoId));
        }
        return elems.outerHtml();
    }
}

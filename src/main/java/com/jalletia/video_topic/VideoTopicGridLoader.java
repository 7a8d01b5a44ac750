/*
 * Grid adapter base for topic items where each cell is a VideoTopicItemView showing an icon and a
 * title. Cells are built once, reused through convertView, and rebound on every call to the item
 * at their position. Subclasses style new cells in initItemView and handle taps in onTopicClick,
 * which onItemClicked calls with the tapped position and item. The adapter's current image loader
 * is handed to each cell when it is created.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.topic.TopicItem;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UrlGridLoadder;
import com.jalletia.util.UrlImageLoader;

public abstract class VideoTopicGridLoader extends UrlGridLoadder {
	protected UrlImageLoader imageLoader;

	public VideoTopicGridLoader(Context context) {
		super(context);
		// Default icon loader. Each item view keeps the loader it was created with, so calling
		// setImageLoader later affects only views created after the call.
		setImageLoader(new UrlImageLoader(R.drawable.umeng_comm_not_found));
	}

	public void setImageLoader(UrlImageLoader imageLoader) {
		this.imageLoader = imageLoader;
	}

    @Override
    public View getItemView(int position, View convertView, LayoutInflater factory) {
    	VideoTopicItemView ret;
    	if(convertView==null){
    		ret = new VideoTopicItemView(getContext(), imageLoader);
    		this.initItemView(ret);
    	}else{
    		ret = (VideoTopicItemView) convertView;
    	}
    	ret.bindItem((TopicItem.TopicListItem) getItemAtPosition(position));
        return ret;
    }

    public abstract void initItemView(VideoTopicItemView item);

    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        onTopicClick(position, (TopicItem.TopicListItem)getItemAtPosition(position));
    }
    
    public static class VideoTopicItemView extends MyLinearLayout{
		ImageView icon;
		TextView text;
		UrlImageLoader imageLoader;
		
		/**
		 * Pads all four sides with the same spacing dimension and centers children horizontally.
		 * It then inflates the image-text layout before the lookups, so that layout must contain
		 * both the icon and text ids.
		 */
		public VideoTopicItemView(Context context, UrlImageLoader imageLoader) {
			super(context);
			this.imageLoader = imageLoader;
			int padding = AppUtil.getDimension(R.dimen.normal_spacing);
			setPadding(padding, padding, padding, padding);//给自己设置个padding
			setGravity(Gravity.CENTER_HORIZONTAL);
			setContentLayout(R.layout.network_image_text);
			icon = (ImageView)findViewById(R.id.icon);
			text = (TextView)findViewById(R.id.text);
		}
		
		public ImageView getIcon(){
			return icon;
		}
		
		public TextView getText(){
			return text;
		}
		
		public void clearIcon(){
			icon.setImageDrawable(null);
		}
		
		/**
		 * Both the icon request and the title are set on each bind, so a recycled cell shows only
		 * the current item's data and not its previous item's.
		 */
		public void bindItem(TopicItem.TopicListItem item) {
			imageLoader.load(icon, item.imageUrl);
			text.setText(item.title);
		}
	}

	public abstract void onTopicClick(int position, TopicItem.TopicListItem item);

}

/*
 * Image-and-label grid base whose cells are ImageTextNormalStyle views, created once, styled in
 * initItem and reused through convertView. Each bind copies the item's image and label into the
 * cell. Grid spacing and the square image size come from dimension resources.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalletia.util.AppUtil;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextGridView;
import com.jalletia.util.ImageTextNormalStyle;
import com.jalletia.util.R;

public abstract class VideoTopicImageGrid extends ImageTextGridView{

	int itemWidth = AppUtil.getDimen(R.dimen.dp80);
	
	public VideoTopicImageGrid(Context context) {
		super(context);
		setSpacing(AppUtil.getDimen(R.dimen.dp15));
	}

	@Override
	public View getItemView(int position, View convertView, LayoutInflater factory) {
		// A recycled view skips initItem, so border, label color, image size and top padding are
		// applied only once per cell.
		ImageText im = (ImageText)convertView;
	    if(im == null){
	    	im = new ImageTextNormalStyle(getContext());
	    	initItem(im);
	    }
	    ImageText.Item item = (ImageText.Item)getItemAtPosition(position);
	    im.setImage(item.image);
	    im.setLabel(item.label);
		return im;
	}

	@Override
	public void initItem(ImageText item) {
		item.setBackgroundResource(R.drawable.white_border_gray);
		item.setLabelColor(AppUtil.getColor(R.color.font_black_3));
		item.setImageSize(itemWidth, itemWidth);
		item.setPadding(0, AppUtil.getDimen(R.dimen.dp15), 0, 0);
	}

}

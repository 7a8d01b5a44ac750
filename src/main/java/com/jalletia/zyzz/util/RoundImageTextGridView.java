package com.jalletia.zyzz.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ljl.zyzz.a.R;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextGridView;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.UMRoundImageView;

/**
 * Grid whose cells are RoundImageTextItemView; subclasses style each newly made cell through
 * createItemView.
 */
public abstract class RoundImageTextGridView extends ImageTextGridView {

	public RoundImageTextGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundImageTextGridView(Context context) {
		super(context);
	}
	
	@Override
	public void onItemBound(ImageText item) {
	}
	
	@Override
	public View getView(int position, View convertView, LayoutInflater inflater) {
		RoundImageTextItemView view;
		// createItemView runs only for new cells. Recycled cells keep that setup and get only
		// setItem, so per-item state belongs in setItem. The cast assumes convertView was made
		// here.
		if (convertView == null) {
			view = new RoundImageTextItemView(getContext());
			this.createItemView(view);
		} else {
			view = (RoundImageTextItemView) convertView;
		}
		view.setItem((ImageText.Item) getItemAtPosition(position));
		return view;
	}
	
	public abstract void createItemView(RoundImageTextItemView itemView);

	public static class RoundImageTextItemView extends MyLinearLayout {
		UMRoundImageView icon;
		TextView text;
		
		public RoundImageTextItemView(final Context context) {
			super(context);
			setContentLayout(R.layout.round_image_itex);
			this.setGravity(Gravity.CENTER_HORIZONTAL);
			icon = (UMRoundImageView) this.findViewById(R.id.icon);
			text = (TextView) this.findViewById(R.id.text);
		}
		
		public void setItem(ImageText.Item item) {
			this.setIconResource(item.iconResId);
			this.setTitle(item.title);
		}
		
		public void setTitle(String title) {
			text.setText(title);
		}
		
		public void setIconResource(int resourceId) {
			icon.setImageResource(resourceId);
			// The background is reset to transparent on every icon change.
			icon.setBackgroundResource(com.ljl.zyzz.a.R.drawable.transparent);
		}
	}
}

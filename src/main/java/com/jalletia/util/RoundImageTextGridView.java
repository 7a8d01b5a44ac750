package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import com.ljl.zyzz.a.R;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextGridView;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.UMRoundImageView;

/**
 * Grid whose cells are ItemView; subclasses style each newly made cell through
 * setupItemView.
 */
public abstract class RoundImageTextGridView extends ImageTextGridView {

	public RoundImageTextGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundImageTextGridView(Context context) {
		super(context);
	}
	
	@Override
	public void setupItem(ImageText cell) {
	}
	
	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		ItemView view;
		// setupItemView runs only for new cells. Recycled cells keep that setup and get only
		// setItem, so per-item state belongs in setItem. The cast assumes convertView was made
		// here.
		if (convertView == null) {
			view = new ItemView(getContext());
			this.setupItemView(view);
		} else {
			view = (ItemView) convertView;
		}
		view.setItem((ImageText.Item) getItemAtPosition(position));
		return view;
	}
	
	public abstract void setupItemView(ItemView itemView);

	public void setItems(ArrayList<ImageText.Item> items, int columns) {
		setNumColumns(columns);
		setData(items);
	}

	/**
	 * The tags set on the cells, in cell order; cells without one are left out.
	 */
	public ArrayList<String> getTags() {
		ArrayList<String> tags = new ArrayList<String>();
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i).getTag() != null) {
				tags.add((String) getChildAt(i).getTag());
			}
		}
		return tags;
	}

	public static class ItemView extends MyLinearLayout {
		UMRoundImageView icon;
		TextView text;
		
		public ItemView(final Context context) {
			super(context);
			setContentLayout(R.layout.round_image_itex);
			this.setGravity(Gravity.CENTER_HORIZONTAL);
			icon = (UMRoundImageView) this.findViewById(R.id.icon);
			text = (TextView) this.findViewById(R.id.text);
		}
		
		public void setItem(ImageText.Item item) {
			this.setIconResource(item.iconRes);
			this.setTitle(item.text);
		}
		
		public TextView getTextView() {
			return text;
		}

		public void setImageSize(int width, int height) {
			icon.getLayoutParams().width = width;
			icon.getLayoutParams().height = height;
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

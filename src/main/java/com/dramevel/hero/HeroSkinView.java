/*
 * Lists a hero's skins as a column of captioned images, each of which opens a preview dialog.
 * showSkins reads the hero_skin rows for the hero, rebuilds skins with one ImageItem per row and
 * adds one SkinItemView per row bound to its index. That shared list and index are what the dialog
 * receives on a tap.
 */
package com.dramevel.hero;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.ljl.zyzz.a.R;
import com.jalletia.community.Community;
import com.jalletia.community.ImagePreviewDialog;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyFrameLayout;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.UMRectangleImageView;
import com.jalletia.util.AppUtil;
import com.umeng.comm.core.beans.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class HeroSkinView extends MyLinearLayout
{

	List<ImageItem> skins;
	ImagePreviewDialog skinViewer;
	
	public HeroSkinView(Context context) 
	{
		super(context);
		
		Community.init();
		// The one preview dialog is created here and shared by every skin view's click handler.
		skinViewer = new ImagePreviewDialog(getContext());
	}
	
	public void showSkins(HeroInfoActivity.HeroInfoView.HeroInfo hero)
	{
		String sql = "select * from hero_skin" + 
			" where hero = " + MyDBManager.quote(hero.name); 
		
		final ArrayList<SkinInfo> skinList = new ArrayList<HeroSkinView.SkinInfo>();
		MyDBManager.query(sql, new MyDBManager.RowCallback() 
		{
			@Override
			public void onRow(Cursor cursor) 
			{
				SkinInfo skin = new SkinInfo();
				skinList.add(skin);
				skin.name = MyDBManager.getString(cursor, "name");
				skin.imgUrl = MyDBManager.getString(cursor, "img_url");
			}
		});
		
		skins = new ArrayList<ImageItem>();
		
		int index = 0;
		for (SkinInfo skin : skinList)
		{
			// The image URL fills all three ImageItem slots, and the item's position in skins
			// equals index, so tapping the second skin opens the dialog at index 1.
			ImageItem item = new ImageItem(skin.imgUrl, skin.imgUrl, skin.imgUrl);
			skins.add(item);
			SkinItemView view = new SkinItemView(getContext());
			view.bind(skin, index);
			addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			++index;
		}		
	}
	
	static public class SkinInfo
	{
		String name;
		String imgUrl;
	}
	
	class SkinItemView extends MyFrameLayout
	{
		TextView nameView; 
		UMRectangleImageView imageView;
		int index;
		
		public SkinItemView(Context context) 
		{
			super(context);			
			setContentLayout(R.layout.hero_skin);
			int padding = AppUtil.getDimension(R.dimen.dp10);
			setPadding(padding, padding, padding, padding);
			
			nameView = (TextView)findViewById(R.id.name);
			imageView = (UMRectangleImageView)findViewById(R.id.image);
			// Gives every skin image the same 0.75 aspect ratio.
			imageView.setAspectRatio(0.75f);
		}
		
		public void bind(SkinInfo skin, int index)
		{
			this.index = index;
			nameView.setText(skin.name);
			imageView.setImageUrl(skin.imgUrl);
			imageView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// SkinItemView.this.index reads the field, because bind's index parameter
					// shadows it there. skins is read at click time, so the dialog gets the list
					// from the latest showSkins call.
					skinViewer.setImages(skins, SkinItemView.this.index);
					skinViewer.show();
				}
			});
		}
	}

	
}

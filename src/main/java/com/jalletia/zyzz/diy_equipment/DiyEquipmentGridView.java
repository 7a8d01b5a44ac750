/*
 * Grid of equipment icons with two modes. In select mode, the default, it acts as an editor: a
 * trailing add tile stays while there is room, a tap opens a search dialog whose pick fills the
 * tapped slot, and a long press removes an item. After setItemClickListener it becomes a read-only
 * display that passes taps to the listener.
 */
package com.jalletia.zyzz.diy_equipment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.ImageText;
import com.jalletia.util.MyEditText;
import com.jalletia.util.MyGridView;
import com.jalletia.util.MySquareImageView;
import com.jalletia.util.R;
import com.jalletia.util.AppUtil;
import com.jalletia.zyzz.equipment.EquipmentGridView;

import java.util.ArrayList;

public class DiyEquipmentGridView extends MyGridView
{
	public interface ItemClickListener
	{
		void onEntryClick(View v , int position , ImageText.Item entry);
	}
	
	/**
	 * Compared by identity, never by content, in setData and getItemNames.
	 */
	ImageText.Item addPlaceholder = new ImageText.Item(null , R.drawable.umeng_comm_add_image , null);
	boolean selectMode = true;
	ItemClickListener itemClickListener = null;
	
	public DiyEquipmentGridView(Context context , AttributeSet attrs)
	{
		super(context , attrs);
		
		setSpacing(AppUtil.getDimension(com.ljl.zyzz.a.R.dimen.normal_spacing));
		
		setData(new ArrayList<ImageText.Item>());
		setOnItemLongClickListener(new GridLongClickListener(this));
	}
	
	public void setItemClickListener(ItemClickListener itemClickListener)
	{
		// Switches to display mode for good: later setData calls add no tile, taps go to the
		// listener, and long presses are not consumed.
		this.selectMode = false;
		this.itemClickListener = itemClickListener;
	}
	
	@Override
	public ArrayList<String> getItemNames()
	{
		final ArrayList<ImageText.Item> origin = (ArrayList<ImageText.Item>) (ArrayList) getItems();
		final ArrayList<String> result = new ArrayList<>();
		
		for(ImageText.Item entry : origin)
		{
			if(entry == addPlaceholder) continue;
			
			result.add(entry.text);
		}
		
		return result;
	}
	
	@Override
	public void setData(ArrayList<? extends Object> data)
	{
		// The default capacity is 6, so the constructor's empty list becomes a grid showing just
		// the add tile.
		setData(data , 6);
	}
	
	@Override
	public void setData(ArrayList<? extends Object> data , int maxCount)
	{
		if(!selectMode)
		{
			super.setData(data , maxCount);
			return;
		}
		
		boolean placeholderExist = false;
		
		if(data.size() > 0)
		{
			// Only the last entry is checked, because the tile is only ever appended at the end.
			placeholderExist = data.get(data.size() - 1) == addPlaceholder;
		}

		// append the add button while there is room for more items
		if(!placeholderExist && (data.size() < maxCount))
		{
			// Copies into a new list, so the caller's list is left unchanged. With a maximum of 6,
			// five items become six entries with the tile last; six items get no tile, so a full
			// grid has no add slot.
			final ArrayList<Object> newData = new ArrayList<>();
			for(ImageText.Item item : (ArrayList<ImageText.Item>) (ArrayList) data) newData.add(item);
			newData.add(addPlaceholder);
			super.setData(newData , maxCount);
		}
		else super.setData(data , maxCount);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent , final View view , final int position , long id)
	{
		if(!selectMode)
		{
			if(itemClickListener != null)
			{
				final ImageText.Item entry = (ImageText.Item) getItemAtPosition(position);
				itemClickListener.onEntryClick(view , position , entry);
			}
			
			return;
		}
		
		// The picker is told which slot was tapped, so tapping the tile fills a new slot and
		// tapping an item replaces it. The picker starts with every equipment row, and
		// SearchTextListener reloads it.
		final com.jalletia.dialog.ContentDialog dialog = new com.jalletia.dialog.ContentDialog();
		
		final MyEditText.SearchPanel searchInput = new MyEditText.SearchPanel(getContext());
		
		final EquipmentGridView equipmentPicker = new EquipmentPickListener(this , getContext() , position , dialog);
		equipmentPicker.loadItems("select * from equipment" , 4);
		
		searchInput.setup("装备查找（输入名字或拼音首字母）" , equipmentPicker , new SearchTextListener(this , equipmentPicker));
		
		dialog.setContent(searchInput , LayoutParams.WRAP_CONTENT , LayoutParams.MATCH_PARENT);
		dialog.show();
	}
	
	@Override
	public View getItemView(int position , View view , LayoutInflater inflater)
	{
		MySquareImageView ret = null;
		
		if(view == null) ret = new MySquareImageView(getContext());
		else ret = (MySquareImageView) view;
		
		final ImageText.Item entry = (ImageText.Item) getItemAtPosition(position);
		
		// The add tile is drawn the same way, through its iconRes.
		ret.setBackgroundResource(entry.iconRes);
		
		return ret;
	}
}

/*
 * Screen that lists three lineup types as clickable rows, each entry holding a label, a team size
 * and an icon. CombineTypeListView builds the entries in the order 5, 3, 2 and passes them to
 * addItems with a DiyCombineItemFactory. Each row view records the entry it is bound to in
 * selected and gives itself to its DiyCombineClickListener, so the click handler can reach that
 * entry.
 */
package com.jalletia.zyzz;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ljl.zyzz.a.R;
import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.zyzz.equipment.EquipmentGridView;

import java.util.ArrayList;

public class DiyCombineTypeActivity extends MyMainSubActvity {

	EquipmentGridView equipmentPage;
	
	class CombineTypeEntry{
		String name;
		int size;
		int iconRes;
		public CombineTypeEntry(String name, int size, int iconRes) {
			this.name = name;
			this.size = size;
			this.iconRes = iconRes;
		}
	}
	
	class CombineTypeItemView extends MyLinearLayout{
		TextView nameView;
		ImageView iconView;
		/**
		 * Holds the most recently bound entry; it is null until the first bindItem call.
		 */
		CombineTypeEntry selected = null;
		public CombineTypeItemView(Context context) {
			super(context);
			setContentLayout(R.layout.diy_combine_type_item);
			nameView = (TextView)findViewById(R.id.name);
			iconView = (ImageView)findViewById(R.id.icon);
			setOnClickListener(new DiyCombineClickListener(this));
		}
		
		public void bindItem(CombineTypeEntry item){
			selected = item;
			nameView.setText(item.name);
			// The icon is set as the background rather than the image, so it is drawn stretched to
			// the view's bounds.
			iconView.setBackgroundResource(item.iconRes);
		}
	}
	
	class CombineTypeListView extends MyLinearLayout{
		
		public CombineTypeListView(Context context) {
			super(context);
			ArrayList<CombineTypeEntry> items = new ArrayList<CombineTypeEntry>();
			items.add(new CombineTypeEntry("5V5阵容", 5, R.drawable.wuvwu));
			items.add(new CombineTypeEntry("3V3阵容", 3, R.drawable.sanvsan));
			items.add(new CombineTypeEntry("2V2阵容", 2, R.drawable.erver));
			addItems(items, new DiyCombineItemFactory(this));
		}
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainView(new CombineTypeListView(this));
    }

}

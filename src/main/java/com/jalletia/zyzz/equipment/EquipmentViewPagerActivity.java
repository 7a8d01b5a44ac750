package com.jalletia.zyzz.equipment;

import android.support.v4.app.FragmentManager;

import com.jalletia.util.MyDBManager;
import com.jalletia.viewpager.MyPageViewPager;
import com.jalletia.viewpager.MyViewPagerActivity;
import com.jalletia.zyzz.equipment.EquipmentInfoView.EquipmentInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class EquipmentViewPagerActivity extends MyViewPagerActivity {

	/**
	 * Builds the pager from the equipment names passed in keys, in their order. Names with no
	 * matching row are dropped, so the list can be shorter than keys. defaultIndex is passed on
	 * unchanged.
	 */
	@Override
	public MyPageViewPager createPager(FragmentManager fm, ArrayList<? extends Serializable> keys, int defaultIndex) {
		ArrayList<String> strList = toStringList(keys);
		
		// The database stays open only for this query and is closed before the pager is set up.
		MyDBManager.open();
		
		ArrayList<EquipmentInfo> list = new ArrayList<EquipmentInfo>();
		String sql = String.format("select * from equipment where name in (%s)", MyDBManager.joinNames(strList));
		
		MyDBManager.query(sql, new EquipmentListCollector(EquipmentViewPagerActivity.this, list));
		
		MyDBManager.close();
		// SQL gives no row order for IN, so the rows are put back in the order defaultIndex counts in.
		ArrayList<EquipmentInfo> ordered = new ArrayList<EquipmentInfo>();
		for (String name : strList) {
			for (EquipmentInfo info : list) {
				if (info.name.equals(name)) {
					ordered.add(info);
				}
			}
		}
		EquipmentViewPager pager = new EquipmentViewPager(this);
		pager.setup(getSupportFragmentManager(), ordered, defaultIndex);
		return pager;
	}
}

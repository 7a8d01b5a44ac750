/*
 * Base activity that shows a pager built from a serializable item list, with an optional advert
 * view below it. launch stores a ViewPagerArgs under the activity_data key and onCreate reads it
 * back under the same key, so both sides must agree. The advert view, when one is created, is
 * resumed, paused and destroyed along with the activity. Two static helpers turn an item list into
 * strings and a list of names into a where clause.
 */
package com.jalletia.viewpager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.LinearLayout;

import com.jalletia.activity.MyFragmentActivity;
import com.jalletia.advertise.banner.AdvertView;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class MyViewPagerActivity extends MyFragmentActivity {
	
	/**
	 * Carries the item list and the starting page index through the intent. Because it is put into
	 * a Bundle as a Serializable, the list's elements must be serializable too.
	 */
	public static class ViewPagerArgs implements Serializable{
		private static final long serialVersionUID = 1L;
		public ArrayList<? extends Serializable> items;
		public int index;
		public ViewPagerArgs(ArrayList<? extends Serializable> items, int index) {
			this.items = items;
			this.index = index;
		}
	}
	
	AdvertView advertView = null;
	
	public abstract MyPageViewPager createPager(FragmentManager fm, ArrayList<? extends Serializable> items, int index);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Precondition: the intent must carry extras holding a ViewPagerArgs under this key, as
		// launch puts there; otherwise this line throws.
		ViewPagerArgs args = (ViewPagerArgs) getIntent().getExtras().getSerializable(AppUtil.getString(R.string.activity_data));
		MyPageViewPager pager = createPager(getSupportFragmentManager(), args.items, args.index);
		pager.setPageListener(new PagerPageListener(this));
		MyLinearLayout layout = new MyLinearLayout(this);
		// Zero height with weight 1 gives the pager whatever space is left after the advert view,
		// which is added after it at its natural height.
		layout.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		advertView = AdvertView.create(this);
		// AdvertView.create may return null; then only the pager is shown, and each lifecycle
		// method below skips the advert.
		if (advertView!=null) {
			layout.addView(advertView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		setContentView(layout);
	}

	@Override
	protected void onResume() {
		if (advertView!=null) {
			advertView.resume();
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		if (advertView!=null) {
			advertView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (advertView!=null) {
			advertView.destroy();
		}
		super.onDestroy();
	}

	public static void launch(Context context, Class<?> cls, ViewPagerArgs args){
		// The default launch uses FLAG_ACTIVITY_CLEAR_TOP, so if an instance of the target already
		// exists in the task, the activities above it are cleared.
		launch(context, cls, args, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
	
	public static void launch(Context context, Class<?> cls, ViewPagerArgs args, int flag){
		Bundle data = new Bundle();
		data.putSerializable(AppUtil.getString(R.string.activity_data), args);
		AppUtil.startActivity(context, cls, data, flag);
    }
	
	/**
	 * Copies the list into a new ArrayList of String. Each element must be a String, or the loop
	 * throws ClassCastException. Null input gives null.
	 */
	public static ArrayList<String> toStringList(ArrayList<? extends Serializable> args){
		if (args!=null) {
			ArrayList<String> list = new ArrayList<String>();
			for (String string : (ArrayList<String>)args) {
				list.add(string);
			}
			return list;
		}
		return null;
	}
	
	/**
	 * Appends a name-in clause whose list comes from MyDBManager.joinNames. For example, a base
	 * query q with names [a, b] becomes q followed by where name in (...) with the joined names
	 * inside. With null names the query is returned unchanged.
	 */
	public static String buildWhereClause(String from, ArrayList<String> names){
		if (names!=null) {
			from = String.format("%s where name in (%s)", from, MyDBManager.joinNames(names));
		}
		return from;
	}

}

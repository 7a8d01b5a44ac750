/*
 * An activity that reads a serialized Links object from its intent, hands its entries to the
 * subclass's adapter and shows them in a ListView that routes taps to the same adapter.
 */
package com.jalletia.util;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.jalletia.activity.MyPageActivity;

/**
 * A titled list of links; the subclass's adapter decides what a tap opens.
 */
public abstract class IconTextListActivity extends MyPageActivity {

	public static Bundle createArgs(Context context, String title, LinkGrid.Links links) {
		Bundle args = createBundle(title);
		// The key is a string resource, the same one onCreate reads, so args built here match what
		// that lookup expects.
		args.putSerializable(context.getString(R.string.activity_data), links);
		return args;
	}

	public abstract IconTextAdapter createAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinkGrid.Links links = (LinkGrid.Links) getIntent().getSerializableExtra(getString(R.string.activity_data));
		IconTextAdapter adapter = createAdapter();
		adapter.setEntries(links.entries);
		ListView list = new ListView(this);
		list.setAdapter(adapter);
		list.setOnItemClickListener(adapter);
		setContentView(list);
	}
}

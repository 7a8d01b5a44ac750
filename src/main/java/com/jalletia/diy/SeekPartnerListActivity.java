/*
 * Page for one config's player cards. The config arrives Serializable under the
 * R.string.activity_data extra from createArgs; the create form and the card list both read it and
 * stack in one scroll view. create validates the form, posts the card JSON as a community entry
 * under config.key with the local account's name, clears the form and reloads the list.
 */
package com.jalletia.diy;

import android.os.Bundle;
import android.widget.ScrollView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.community.CommunityAccount;
import com.jalletia.community.CommunityService;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;

import java.io.Serializable;

/**
 * The player cards stored under the config's key, under their create form.
 */
public class SeekPartnerListActivity extends MyPageActivity {
	public static class Config implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * The community topic the cards are stored under.
		 */
		public final String key;
		public SeekPartnerListLoadder.SeekPartnerLineAttr lineAttrs = new SeekPartnerListLoadder.SeekPartnerLineAttr();
		/**
		 * The title of the create form.
		 */
		public String title;
		public SeekPartnerOptions.OptionsBuilder options;

		public Config(String key) {
			this.key = key;
		}
	}

	public static Bundle createArgs(String title, Config config) {
		Bundle args = createBundle(title);
		// The same key that onCreate reads with getSerializableExtra.
		args.putSerializable(AppUtil.getString(R.string.activity_data), config);
		return args;
	}

	Config config;
	SeekPartnerCreateView form;
	SeekPartnerListLoadder list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The page needs this extra; both the form and the list read the config's fields.
		config = (Config) getIntent().getSerializableExtra(AppUtil.getString(R.string.activity_data));
		form = new SeekPartnerCreateView(this, config);
		form.submit.setOnClickListener(new SeekPartnerCreateListener(this));
		list = new SeekPartnerListLoadder(this, config);
		list.load();
		MyLinearLayout page = new MyLinearLayout(this);
		page.addView(form);
		page.addView(list);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(page);
		setContentView(scroll);
	}

	void create() {
		String fault = form.check();
		if (fault != null) {
			// Only the first fault is shown, as a toast, and nothing is posted.
			ToastUtil.show(this, fault);
			return;
		}
		CommunityService.post(config.key, CommunityAccount.get(this).name, form.getCard().toString());
		form.clear();
		list.load();
	}
}

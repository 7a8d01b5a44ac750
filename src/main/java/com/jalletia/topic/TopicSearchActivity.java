/*
 * Builds a horizontal search bar: a single-line box that takes all the width the button leaves,
 * and a 搜索 button. The button's SearchClickListener reads the box when tapped and opens
 * searchActivity with the words and siteUrl.
 */
package com.jalletia.topic;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The article search bar.
 */
public class TopicSearchActivity {
	/**
	 * A box for the words and a button that opens searchActivity on them and siteUrl.
	 */
	public static View createSearchBar(Context context, String hint, String siteUrl, Class<?> searchActivity) {
		EditText box = new EditText(context);
		box.setHint(hint);
		box.setSingleLine(true);
		Button button = new Button(context);
		button.setText("搜索");
		button.setOnClickListener(new SearchClickListener(box, siteUrl, searchActivity));
		LinearLayout bar = new LinearLayout(context);
		bar.addView(box, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		bar.addView(button, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		return bar;
	}
}

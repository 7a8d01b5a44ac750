/*
 * A single-line EditText whose search listener fires on every text change and again when the IME
 * action key is pressed; SearchPanel puts it above a content view. Each setOnSearchListener call
 * adds another text watcher, while only the last editor action listener is kept.
 */
package com.jalletia.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * A one-line search box: every change of its text and the IME search action hand the text to the
 * listener.
 */
public class MyEditText extends EditText {
	public interface OnSearchListener {
		void onSearch(String text);
	}

	public MyEditText(Context context) {
		super(context);
		setSingleLine(true);
		setImeOptions(EditorInfo.IME_ACTION_SEARCH);
	}

	public void setOnSearchListener(final OnSearchListener listener) {
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				listener.onSearch(s.toString());
			}
		});
		setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Returning true consumes every editor action, not only search, so the keyboard's
				// default handling does not run.
				listener.onSearch(getText().toString());
				return true;
			}
		});
	}

	/**
	 * The search box over a content view that fills the rest of the panel.
	 */
	public static class SearchPanel extends MyLinearLayout {
		MyEditText editText;

		public SearchPanel(Context context) {
			super(context);
			editText = new MyEditText(context);
			addView(editText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}

		public void setup(String hint, View content, OnSearchListener listener) {
			editText.setHint(hint);
			editText.setOnSearchListener(listener);
			// Height 0 with weight 1 gives the content whatever height the search box leaves.
			// Every call adds another content view.
			addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		}
	}
}

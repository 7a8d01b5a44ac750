/*
 * Builds a scrolling column of forms above a fixed submit button. Subclasses add forms with
 * addContent after onCreate, override onSubmit, and end with finishWithResult. Taps on submit
 * reach onSubmit through SubmitClickListener. The modified flag changes only through setModified,
 * and onBackPressed reads it: when it is clear the page closes at once, and when it is set a
 * dialog offers to discard (DiscardClickListener finishes) or to keep editing.
 */
package com.jalletia.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.R;

import java.io.Serializable;

/**
 * A page for writing something to share: forms over a submit button that calls onSubmit.
 * finishWithResult hands the result back to the caller; leaving a modified page asks first.
 */
public class MyUMCmtShareCreateActivity extends MyPageActivity {
	/**
	 * A title box, an info box and an extra view below them.
	 */
	public static class Form extends LinearLayout {
		final EditText titleBox;
		final EditText infoBox;
		final FrameLayout extraFrame;

		public Form(Context context) {
			super(context);
			setOrientation(VERTICAL);
			titleBox = new EditText(context);
			titleBox.setSingleLine(true);
			infoBox = new EditText(context);
			infoBox.setMinLines(2);
			extraFrame = new FrameLayout(context);
			// The children are added title, info, extra, which fixes their order on screen.
			addView(titleBox, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			addView(infoBox, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			addView(extraFrame, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}

		public void setExtraView(View view) {
			// Clearing first makes setExtraView replace the previous view rather than stack a
			// second one.
			extraFrame.removeAllViews();
			extraFrame.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}

		public void setExtraHeight(int px) {
			// The frame got its LayoutParams when the constructor added it, so this is never null.
			// requestLayout makes the new pixel height take effect.
			extraFrame.getLayoutParams().height = px;
			extraFrame.requestLayout();
		}

		public void setTitleHint(String hint) {
			titleBox.setHint(hint);
		}

		public void setInfoHint(String hint) {
			infoBox.setHint(hint);
		}

		public String getTitleText() {
			// trim makes a box holding only spaces read as empty.
			return titleBox.getText().toString().trim();
		}

		public String getInfoText() {
			return infoBox.getText().toString().trim();
		}
	}

	/**
	 * Forms go here through addContent. The field is set only in onCreate, so addContent works
	 * only after it.
	 */
	LinearLayout contentLayout;
	Button submitButton;
	/**
	 * false at start, so back leaves at once until a subclass calls setModified(true).
	 */
	boolean modified;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		ScrollView scroll = new ScrollView(this);
		contentLayout = new LinearLayout(this);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(contentLayout);
		// Height 0 with weight 1 lets the scroll area fill what the button leaves, which keeps the
		// button at the bottom.
		page.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		submitButton = new Button(this);
		submitButton.setText("发布");
		submitButton.setOnClickListener(new SubmitClickListener(this));
		page.addView(submitButton, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Goes through MyFragmentActivity.setContentView, which adds the tab bar if the page was
		// opened as a tab.
		setContentView(page);
	}

	public void addContent(Form form) {
		contentLayout.addView(form, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	}

	public void setModified(boolean modified) {
		this.modified = modified;
	}

	@Override
	public void onBackPressed() {
		if (!modified) {
			super.onBackPressed();
			return;
		}
		// The keep-editing button has a null listener, so it only closes the dialog and leaves the
		// page open.
		new AlertDialog.Builder(this).setMessage("放弃已填写的内容吗？")
				.setPositiveButton("放弃", new DiscardClickListener(this))
				.setNegativeButton("继续编辑", null).show();
	}

	/**
	 * Called when the submit button is tapped.
	 */
	public void onSubmit() {
	}

	public void finishWithResult(Serializable data) {
		Intent intent = new Intent();
		// The extra key is the R.string.activity_data string, and the caller must read with the
		// same key. RESULT_OK is set before finish so the caller receives it.
		intent.putExtra(AppUtil.getString(R.string.activity_data), data);
		setResult(RESULT_OK, intent);
		finish();
	}
}

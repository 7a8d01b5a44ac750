/*
 * Wraps one view in a title-less dialog of a set size. setContent must run before show, and show
 * before dismiss, since dismiss uses the dialog that show creates. Each call to show makes a new
 * dialog.
 */
package com.jalletia.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

/**
 * A dialog around one content view; it opens in the content view's context.
 */
public class ContentDialog {
	View content;
	int width, height;
	Dialog dialog;

	public void setContent(View view, int width, int height) {
		this.content = view;
		this.width = width;
		this.height = height;
	}

	public void show() {
		dialog = new Dialog(content.getContext());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(content);
		dialog.getWindow().setLayout(width, height);
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}

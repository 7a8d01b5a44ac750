/*
 * The same icon-and-title row as TitleIconTextInCenter, with its gravity replaced so both sit at
 * the right edge and stay vertically centred.
 */
package com.jalletia.title_container;

import android.content.Context;

/**
 * An icon and a title, aligned to the right.
 */
public class TitleIconTextAlignRight extends TitleIconTextInCenter {
	public TitleIconTextAlignRight(Context context) {
		super(context);
		setGravity(android.view.Gravity.RIGHT | android.view.Gravity.CENTER_VERTICAL);
	}
}

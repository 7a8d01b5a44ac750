/*
 * Builds a bar of equal-width buttons, one per group, above a grid that fills the rest of the
 * height. It keeps one chosen option per group in an array that runs parallel to menus and
 * buttons. A tap on the null group's button clears every choice, and a tap on any other button
 * opens a dialog of its options. Either path ends in select, which repaints all the buttons and
 * sends the non-null choices to the listener.
 */
package com.jalletia.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A row of menu buttons over a grid. A null group is the "全部" button, which clears every choice;
 * a group button offers the group's options. Each change hands all current choices to the listener,
 * and setup hands it the empty list once, so the grid starts with everything.
 */
public class MyMenuContainer extends MyLinearLayout {
	ArrayList<MyMenu.Group> menus;
	String[] chosen;
	final ArrayList<TextView> buttons = new ArrayList<TextView>();
	MyMenu.OnSelectListener listener;

	public MyMenuContainer(Context context) {
		super(context);
	}

	public void setup(View grid, ArrayList<MyMenu.Group> menus, MyMenu.OnSelectListener listener) {
		this.menus = menus;
		this.listener = listener;
		// One slot per group, where null means no filter; it stays index-aligned with menus and
		// buttons.
		chosen = new String[menus.size()];
		LinearLayout bar = new LinearLayout(getContext());
		TextView allButton = null;
		for (int i = 0; i < menus.size(); i++) {
			final int index = i;
			final TextView button = new TextView(getContext());
			button.setGravity(Gravity.CENTER);
			button.setPadding(0, 16, 0, 16);
			button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (menus.get(index) == null) {
						clearChoices(button);
					} else {
						showOptions(index);
					}
				}
			});
			buttons.add(button);
			// Width 0 with weight 1 gives each button an equal share of the bar.
			bar.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			if (menus.get(i) == null) {
				allButton = button;
			}
		}
		addView(bar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		// With no null group allButton stays null, and the listener then receives a null view on
		// this first call.
		clearChoices(allButton);
	}

	void clearChoices(TextView view) {
		Arrays.fill(chosen, null);
		select(view);
	}

	void showOptions(final int index) {
		final MyMenu.Group group = menus.get(index);
		String[] labels = new String[group.options.size()];
		for (int i = 0; i < labels.length; i++) {
			String option = group.options.get(i);
			// The dialog's which index maps straight back to group.options, so the labels must
			// stay in option order.
			labels[i] = option == null ? "全部" : option;
		}
		new AlertDialog.Builder(getContext()).setTitle(group.title)
				.setItems(labels, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						chosen[index] = group.options.get(which);
						select(buttons.get(index));
					}
				}).show();
	}

	/**
	 * Shows each button's state (a chosen button and a "全部" with nothing chosen are highlighted)
	 * and hands the choices, in menu order, to the listener.
	 */
	void select(TextView view) {
		ArrayList<AppUtil.KeyValue> selected = new ArrayList<AppUtil.KeyValue>();
		for (int i = 0; i < chosen.length; i++) {
			if (chosen[i] != null) {
				selected.add(new AppUtil.KeyValue(menus.get(i).key, chosen[i]));
			}
		}
		for (int i = 0; i < chosen.length; i++) {
			MyMenu.Group group = menus.get(i);
			TextView button = buttons.get(i);
			// The null group always reads 全部; other buttons show the chosen option, or their title
			// when nothing is chosen.
			button.setText(group == null ? "全部" : chosen[i] == null ? group.title : chosen[i]);
			// For example, with one choice made, that group's button is lit and the 全部 button is
			// not.
			boolean on = group == null ? selected.isEmpty() : chosen[i] != null;
			button.setBackgroundColor(Color.parseColor(on ? ColorConfig.highlightColor : "#EEEEEE"));
			button.setTextColor(on ? Color.WHITE : Color.BLACK);
		}
		listener.onSelect(view, selected);
	}
}

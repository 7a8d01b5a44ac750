/*
 * Form for creating a combo: a title, a note and a grid with one slot per hero of the team size.
 * Every key event re-collects the input to update the modified flag. Submit checks that exactly
 * type heroes were picked and returns a DiyCombineData, which DiyCombineActivity reads in
 * onActivityResult.
 */
package com.jalletia.zyzz.diy_combine;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ljl.zyzz.a.R;
import com.jalletia.activity.MyUMCmtShareCreateActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.ToastUtil;

public class DiyCombineCreateActivity extends MyUMCmtShareCreateActivity {
	/**
	 * Required hero count. It comes from the type extra and defaults to 3.
	 */
	int type = 3;
	DiyCombineSelectGrid selectGrid;
	Form form;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		type = intent.getIntExtra(AppUtil.getString(R.string.type), 3);

		selectGrid = new DiyCombineSelectGrid(this);
		selectGrid.fill(type);
		form = new Form(this);
		addContent(form);

		form.setExtraView(selectGrid);
		form.setExtraHeight(AppUtil.getDimension(R.dimen.dp200));
		form.setTitleHint("神团名");
		form.setInfoHint("搭配心得");
	}

	/**
	 * Marks the form modified when the title or note is non-empty or more than one tag is
	 * collected. The check reruns on every key event.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent ev) {
		boolean hasInput;
		DiyCombineActivity.DiyCombineData data = collectData();
		hasInput = data.title.length() != 0 || data.info.length() != 0;
		hasInput = hasInput || data.heroNames.size() > 1;

		setModified(hasInput);
		return super.dispatchKeyEvent(ev);
	}

	DiyCombineActivity.DiyCombineData collectData() {
		DiyCombineActivity.DiyCombineData newData = new DiyCombineActivity.DiyCombineData();
		newData.title = form.getTitleText();
		newData.info = form.getInfoText();
		newData.heroNames = selectGrid.getTags();
		return newData;
	}

	@Override
	public void onSubmit() {
		DiyCombineActivity.DiyCombineData newData = collectData();
		// The count must match exactly. For example, with type 5 and four heroes chosen, the toast
		// asks for 5 and the form stays open.
		if (newData.heroNames.size() != type) {
			ToastUtil.show(this, String.format("要选%d个英雄哦", type));
		} else {
			finishWithResult(newData);
		}
	}
}

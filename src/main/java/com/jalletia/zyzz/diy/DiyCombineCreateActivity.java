/*
 * Lets the user name a hero combine, write notes and pick its heroes, then saves it only when
 * exactly the requested number of heroes is chosen. The count comes from the intent, defaulting to
 * 3, and sets the selector's count; collectData reads title, notes and names fresh from the editor
 * and selector on each call.
 */
package com.jalletia.zyzz.diy;

import android.os.Bundle;
import android.view.KeyEvent;

import com.ljl.zyzz.a.R;
import com.jalletia.activity.MyUMCmtShareCreateActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.ToastUtil;
import com.jalletia.zyzz.diy.DiyCombineActivity.DiyCombineData;

public class DiyCombineCreateActivity extends MyUMCmtShareCreateActivity {

	DiyCombineSelector selector;
	MyUMCmtShareCreateActivity.ShareEditor editor;
	
	int combineCount = 3;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		combineCount = getIntent().getIntExtra(AppUtil.getString(R.string.type), 3);
		selector = new DiyCombineSelector(this);
		selector.setCount(combineCount);
		editor = new MyUMCmtShareCreateActivity.ShareEditor(this);
		addEditor(editor);
		editor.setSelector(selector);
		editor.setHeight(AppUtil.getDimen(R.dimen.dp200));
		editor.setTitleHint("神团名");
		editor.setInfoHint("搭配心得");
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Runs on every key event, so the submit button follows the current input: any title or
		// notes text, or at least two heroes, enables it.
		DiyCombineData data = collectData();
		boolean notEmpty = data.title.length() != 0 || data.info.length() != 0 || data.heroNames.size() > 1;
		setSubmitEnabled(notEmpty);
		return super.dispatchKeyEvent(event);
	}
	
	DiyCombineData collectData() {
		DiyCombineData data = new DiyCombineData();
		data.title = editor.getTitle();
		data.info = editor.getInfo();
		data.heroNames = selector.getSelectedNames();
		return data;
	}
	
	@Override
	public void onSubmit() {
		DiyCombineData data = collectData();
		// the combine must hold exactly the chosen number of heroes
		if (data.heroNames.size() != combineCount) {
			ToastUtil.show(this, String.format("要选%d个英雄哦", combineCount));
			return;
		}
		save(data);
	}
}

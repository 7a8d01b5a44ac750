/*
 * Turns a post tap into a comment: the form's data and the local account go to the loader's
 * addComment. A null from collectData posts nothing.
 */
package com.jalletia.diy;

import android.view.View;

import com.jalletia.community.CommunityAccount;
import com.jalletia.umeng.UMCmtListLoadder;

class PostClickListener implements View.OnClickListener {
	final DiyView diyView;

	PostClickListener(DiyView diyView) {
		this.diyView = diyView;
	}

	@Override
	public void onClick(View v) {
		UMCmtListLoadder.CommentData data = diyView.form.collectData();
		if (data != null) {
			diyView.loader.addComment(new UMCmtListLoadder.Comment(data, CommunityAccount.get(v.getContext())));
		}
	}
}

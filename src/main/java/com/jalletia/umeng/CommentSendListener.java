/*
 * Send button handler of MyCommentView. It only forwards the click to send, which checks the
 * input.
 */
package com.jalletia.umeng;

import android.view.View;

class CommentSendListener implements View.OnClickListener {
	final MyCommentView commentView;

	CommentSendListener(MyCommentView commentView) {
		this.commentView = commentView;
	}

	@Override
	public void onClick(View v) {
		commentView.send();
	}
}

package com.fenrirel.adapter;

import android.view.View;

/**
 * Starts a reply to a comment: the input gets "@nick " with the cursor after it.
 */
class CommentReplyClickListener implements View.OnClickListener {

    final CommentAdapter2 adapter;
    private final String nick;

    CommentReplyClickListener(CommentAdapter2 adapter, String nick) {
        this.adapter = adapter;
        this.nick = nick;
    }

    @Override
    public void onClick(View v) {
        adapter.commentInput.setText("@" + nick + " ");
        adapter.commentInput.setSelection(adapter.commentInput.getText().length());
        adapter.commentInput.requestFocus();
    }
}

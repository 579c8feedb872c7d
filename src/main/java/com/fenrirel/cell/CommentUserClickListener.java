/*
 * Opens PersonCenterActivity for the author of the comment bound at creation, starting it from the
 * owning cell's context.
 */
package com.fenrirel.cell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrirel.activity.PersonCenterActivity;
import com.fenrirel.models.Comment;

class CommentUserClickListener implements View.OnClickListener {

	private final CommentCellView cell;

	CommentUserClickListener(CommentCellView commentCellView,
			Comment comment) {
		cell = commentCellView;
		this.comment = comment;
	}

	private final Comment comment;

	@Override
	public void onClick(View v) {
		Intent intent=new Intent(cell.context,PersonCenterActivity.class);
		Bundle bundle=new Bundle();
		// Appending "" turns the uid into text whatever its type; for example, 42 becomes "42".
		bundle.putString("uid", comment.getUser().getUid()+"");
		intent.putExtras(bundle);
		cell.context.startActivity(intent);
	}
}

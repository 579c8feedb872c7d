/*
 * Opens TouchViewPagerActivity for a tapped comment picture. It passes the cell's whole picUrls
 * list under "imageUrlList" and the tapped grid position under "index", so the viewer can start at
 * that image within the list.
 */
package com.fenrirel.cell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrirel.activity.TouchViewPagerActivity;

import java.io.Serializable;

class CommentPicClickListener implements AdapterView.OnItemClickListener {

	private final CommentCellView cell;

	CommentPicClickListener(CommentCellView commentCellView) {
		cell = commentCellView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(cell.context,TouchViewPagerActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("imageUrlList", (Serializable)cell.picUrls);
		bundle.putInt("index", position);
		intent.putExtras(bundle);
		cell.context.startActivity(intent);
	}
}

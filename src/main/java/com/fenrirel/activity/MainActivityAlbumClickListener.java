/*
 * Album choice of the add-record dialog: it dismisses the dialog and opens AlbumActivity with
 * selectType 1 and maxSelect 4, and MainActivity receives the result under request code 16675.
 */
package com.fenrirel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class MainActivityAlbumClickListener implements View.OnClickListener{
	final MainActivityAddRecordClickListener activity;
	private final AlertDialog dialog;

	MainActivityAlbumClickListener(final MainActivityAddRecordClickListener activity, final AlertDialog dialog){
	    this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// 调用相册
		dialog.dismiss();

		Intent intent = new Intent(this.activity.activity,AlbumActivity.class);
		Bundle b = new Bundle();
		b.putInt("selectType", 1);
		b.putInt("maxSelect", 4);
		intent.putExtras(b);
		this.activity.activity.startActivityForResult(intent, 16675);
	}
}

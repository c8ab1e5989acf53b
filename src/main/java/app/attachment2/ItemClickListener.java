/*
 * Handles a tap on an attachment row of AttachmentAdapter. Action 0 shows a cancelable
 * confirmation dialog whose buttons get ConfirmClickListener instances holding this listener, so
 * the OK button can reach the adapter and the row position. Any other action takes the UriRecord
 * at that position and runs a FileViewTask with code 3 and its Uri on a new thread.
 */
package app.attachment2;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.attachment.FileViewTask;

import app.model6.UriRecord;

import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {

	public final int action;
	public final AttachmentAdapter host;
	/**
	 * Index into host.items, captured when the listener is created and used both for removal and
	 * for the Uri lookup.
	 */
	public final int position;

	public ItemClickListener(AttachmentAdapter host, int position, int action) {
		this.action = action;
		this.host = host;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {

		switch (action) {

			case 0:

				AlertDialog.Builder builder = new AlertDialog.Builder((Context) host.context);

				builder.setCancelable(true);
				builder.setMessage("Are you sure want to Remove ?");

				builder.setInverseBackgroundForced(true);
				builder.setPositiveButton("Ok", new ConfirmClickListener(this, 0));
				builder.setNegativeButton("Cancel", new ConfirmClickListener(this, 1));

				builder.create().show();

				break;

			default:
				Uri uri = ((UriRecord) ((ArrayList) host.items).get(position)).uri;
				new Thread(new FileViewTask(3, host, uri)).start();
				break;

		}
	}
}

package app.attachment2;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.k_2;
import androidx.appcompat.app.n_2;

import app.attachment.FileViewTask;

import app.model6.UriRecord;

import java.util.ArrayList;

/**
 * Action 0 asks before removing the row; any other action opens the row's attachment.
 */
public final class ItemClickListener implements View.OnClickListener {

	public final int action;
	public final AttachmentAdapter host;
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

				n_2 builder = new n_2((Context) host.context);
				k_2 alert = builder.a;

				alert.k = true;
				alert.f = "Are you sure want to Remove ?";

				builder.b();
				// Ok removes the item through action 0; Cancel uses action 1 and only dismisses.
				builder.d("Ok", new ConfirmClickListener(this, 0));
				builder.c("Cancel", new ConfirmClickListener(this, 1));

				builder.a().show();

				break;

			default:
				// host.items must hold UriRecord entries here. The file is opened on a new thread,
				// off the UI thread.
				Uri uri = ((UriRecord) ((ArrayList) host.items).get(position)).uri;
				new Thread(new FileViewTask(3, host, uri)).start();
				break;

		}
	}
}

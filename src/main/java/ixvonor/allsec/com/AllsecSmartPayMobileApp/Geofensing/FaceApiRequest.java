/*
 * Builds a face-API upload from one bitmap: form fields with the activity's API key and secret, a
 * single PNG "image" part, and an AccessToken header when a token is given. Mode 0 sends only the
 * key and secret. Any other mode also sends uids, which is the user id joined to the activity's
 * uid suffix. The file and header parts are the same in every mode.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Geofensing;

import android.graphics.Bitmap;

import app.network2.BaseRequest;
import upload.FileAttachment;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public final class FaceApiRequest extends BaseRequest {
	public final GeofensingActivity activity;
	public final Bitmap bitmap;
	public final String accessToken;
	public final int mode;

	public FaceApiRequest(GeofensingActivity activity, String url,ProgressResponseHandler listener,
			ProgressResponseHandler errorListener, Bitmap bitmap, String accessToken,int mode) {
		super(url, listener, errorListener);
		this.mode=mode;
		this.activity = activity;
		this.bitmap = bitmap;
		this.accessToken = accessToken;
	}

	@Override
	public Map getParams() {
		switch(mode) {
		case 0:
		HashMap<String, String> params = new HashMap<String, String>();
		// Key and secret are read from the activity on each call, not copied at construction.
		params.put("api_key", activity.apiKey);
		params.put("api_secret", activity.apiSecret);
		return params;
		default:
			HashMap<String, String> params1 = new HashMap<String, String>();
			params1.put("api_key", activity.apiKey);
			params1.put("api_secret", activity.apiSecret);
			// Plain string join, e.g. user id "E01" with suffix "X" gives "E01X".
			params1.put("uids", activity.mobileUserId + activity.uidSuffix);
			return params1;
		}
	}

	@Override
	public HashMap getFiles() {
		switch(mode) {
		case 0:
		HashMap<String, FileAttachment> files = new HashMap<String, FileAttachment>();
		// Named from the current time in milliseconds, such as 1234567890123.png.
		String fileName = System.currentTimeMillis() + ".png";
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 80 is ignored by compress.
		bitmap.compress(Bitmap.CompressFormat.PNG, 80, stream);
		byte[] fileData = stream.toByteArray();
		files.put("image", new FileAttachment(fileData, fileName));
		return files;
		default:
			HashMap<String, FileAttachment> files1 = new HashMap<String, FileAttachment>();
			String fileName1 = System.currentTimeMillis() + ".png";
			ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 80, stream1);
			byte[] fileData1 = stream1.toByteArray();
			files1.put("image", new FileAttachment(fileData1, fileName1));
			return files1;
		}
	}

	@Override
	public Map getHeaders() {
		switch(mode) {
		case 0:
		HashMap<String, String> params = new HashMap<String, String>();
		// With a null token the header map stays empty.
		if (accessToken != null) {
			params.put("AccessToken", accessToken);
		}
		return params;
		default:
			HashMap<String, String> params1 = new HashMap<String, String>();
			if (accessToken != null) {
				params1.put("AccessToken", accessToken);
			}
			
		return params1;
		}
	}
}

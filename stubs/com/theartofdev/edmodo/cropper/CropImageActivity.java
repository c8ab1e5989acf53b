/*
 * Stand-in for the image cropper's screen (Android-Image-Cropper, which is not served here). It
 * offers no crop window: the picked image comes back whole as the crop result, which callers read
 * and upload as they would a cropped one.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import crop.CropResult;

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = bundle == null ? null : (Uri) bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        Intent result = new Intent();
        if (source == null) {
            result.putExtra("CROP_IMAGE_EXTRA_RESULT", new CropResult(null, new IllegalArgumentException("No image to crop")));
            setResult(204, result);
        } else {
            result.putExtra("CROP_IMAGE_EXTRA_RESULT", new CropResult(source, null));
            setResult(RESULT_OK, result);
        }
        finish();
    }
}

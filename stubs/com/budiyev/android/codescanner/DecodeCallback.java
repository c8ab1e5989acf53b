/*
 * Stand-in for the decode callback of the code-scanner library (not served by Maven Central):
 * receives each code that zxing decodes from the camera preview.
 */
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}

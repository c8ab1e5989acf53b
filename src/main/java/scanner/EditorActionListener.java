package scanner;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;

import java.io.IOException;

/**
 * The scanner of a CodeScannerView: opens the back camera on startPreview, shows its preview in
 * the view and hands each preview frame to the decoder until a code is decoded (each start again
 * hands on the frames anew).
 */
public final class EditorActionListener {

    public final Object initializeLock = new Object();
    public volatile DecodeCallback decodeCallback;
    public volatile boolean initialized;
    public CheckChangeListener decoderWrapper;
    private final CodeScannerView scannerView;
    private Camera camera;

    public EditorActionListener(Context context, CodeScannerView scannerView) {
        this.scannerView = scannerView;
    }

    public void startPreview() {
        synchronized (initializeLock) {
            if (!initialized) {
                decoderWrapper = new CheckChangeListener();
                decoderWrapper.decoder.callback = decodeCallback;
                initialized = true;
            }
        }
        if (camera != null) {
            decodeFrames();
            camera.startPreview();
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            return;
        }
        if (camera == null) {
            return;
        }
        try {
            SurfaceHolder holder = scannerView.previewView.getHolder();
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
            camera.release();
            camera = null;
            return;
        }
        decodeFrames();
        camera.startPreview();
    }

    /** Stops the preview and releases the camera; the next start opens it again. */
    public void releaseResources() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Hands each preview frame to the decoder until a code is decoded, which ends the frames until the next start. */
    private void decodeFrames() {
        final Camera.Size size = camera.getParameters().getPreviewSize();
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                if (data != null && decoderWrapper.decoder.decode(data, size.width, size.height) != null) {
                    cam.setPreviewCallback(null);
                }
            }
        });
    }
}

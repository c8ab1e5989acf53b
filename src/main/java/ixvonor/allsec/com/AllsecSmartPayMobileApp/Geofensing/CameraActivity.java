/*
 * Camera preview screen that draws boxes over the faces the camera detects. onCreate builds the
 * preview SurfaceView, stacks a FaceOverlayView above it and starts an orientation listener.
 * onPostCreate then registers the activity as the surface callback: the camera is opened in
 * surfaceCreated, sized, rotated and started in surfaceChanged, and released in surfaceDestroyed.
 * Detected faces pass from the camera through faceListener into the overlay, and the rotation
 * fields are shared with OrientationChangeListener and the overlay.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Geofensing;

import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import app.boxes.AppUtils;
import common.BaseActivity;

import java.util.List;

public class CameraActivity extends BaseActivity implements SurfaceHolder.Callback{
public SurfaceView surfaceView;
public Camera camera;
public OrientationChangeListener orientationListener;
public FaceOverlayView faceOverlay;

public int snappedOrientation;
public int uiRotation;
/**
 * Degrees the preview is turned, worked out in surfaceChanged from the sensor mount angle and the
 * screen rotation.
 */
public int displayRotation;
    @Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	setContentView(surfaceView = new SurfaceView(this));
        faceOverlay = new FaceOverlayView(this);
        faceOverlay.boxPaint = new Paint();
        faceOverlay.boxPaint.setAntiAlias(true);
        faceOverlay.boxPaint.setDither(true);
        faceOverlay.boxPaint.setColor(Color.GREEN);
        faceOverlay.boxPaint.setAlpha(128);
        faceOverlay.boxPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        faceOverlay.textPaint = new Paint();
        faceOverlay.textPaint.setAntiAlias(true);
        faceOverlay.textPaint.setDither(true);
        faceOverlay.textPaint.setTextSize(20);
        faceOverlay.textPaint.setColor(Color.GREEN);
        faceOverlay.textPaint.setStyle(Paint.Style.FILL);
        // Added after the preview, so the overlay sits on top of it and fills the window.
        addContentView(faceOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        orientationListener = new OrientationChangeListener(this, this);
        orientationListener.enable();
	}
    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        // Parameters can only change while the preview is stopped; on the first surface change no
        // preview is running, so any failure here is ignored.
        try {
            camera.stopPreview();
        } catch (Exception e) {}        
        
        Camera.Parameters params = camera.getParameters();
        List<Camera.Size> sizes = params.getSupportedPreviewSizes();
        // The first listed preview size is used whatever the surface width and height are.
        Camera.Size selected = sizes.get(0);
        params.setPreviewSize(selected.width,selected.height);
        camera.setParameters(params);
        int degrees = AppUtils.getRotationDegrees(this);
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, cameraInfo);
        
        // For a back camera mounted at 90, a screen rotation of 0 gives (90-0+360)%360=90, and a
        // rotation of 270 gives (90-270+360)%360=180.
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
        	displayRotation = (cameraInfo.orientation + degrees) % 360;
        	displayRotation = (360 - displayRotation) % 360;  // compensate the mirror
        } else {  // back-facing
        	displayRotation = (cameraInfo.orientation - degrees + 360) % 360;
        }
        
         camera.setDisplayOrientation(displayRotation);
         
		// The overlay turns face boxes by the same angle so they line up with the preview.
		if (faceOverlay != null)
			faceOverlay.setDisplayOrientation(displayRotation);

        camera.startPreview();
        // Face detection runs only on a running preview, and stopPreview above ends it
        camera.startFaceDetection();
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
            camera = Camera.open();
            // Attached here, before surfaceChanged calls startFaceDetection; a failure to bind the
            // holder is ignored.
            camera.setFaceDetectionListener(faceListener);
            try {
                    camera.setPreviewDisplay(holder);
            } catch (Exception e) {}
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // Callbacks are cleared before release so none reach a released camera, and the field is
        // nulled once the camera is gone.
        camera.setPreviewCallback(null);
        camera.setFaceDetectionListener(null);
        camera.setErrorCallback(null);
        camera.release();
        camera = null;
    }
    @Override
    public final void onPause() {
    	orientationListener.disable();
    	super.onPause();
    }
    @Override
    public final void onResume() {
    	orientationListener.enable();
    	super.onResume();
    }
    @Override
	public final void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		
 	    SurfaceHolder surfaceHolder = surfaceView.getHolder();
 	    surfaceHolder.addCallback(this);
	}
	/**
	 * Built as a field initializer during construction, so it exists before surfaceCreated hands
	 * it to the camera.
	 */
	public final FaceDetectionForwarder faceListener = new FaceDetectionForwarder(this);

}

/*
 * Listens to the device tilt sensor, snaps the angle to a right angle and passes the resulting UI
 * rotation to the camera screen's overlay when it changes.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Geofensing;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import app.boxes.AppUtils;

public final class OrientationChangeListener extends OrientationEventListener{
	public final CameraActivity activity;

	public OrientationChangeListener(CameraActivity activity, Context context){
		super(context,SensorManager.SENSOR_DELAY_NORMAL);
		this.activity=activity;
	}
	@Override
	public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) return;
        // Rounds to the nearest multiple of 90: 130 gives 175/90*90=90, and 350 gives 360%360=0.
        int newOrientation = ((orientation + 45) / 90 * 90) % 360;
        // snap to the nearest right angle only once the device has turned far enough
        if(activity.snappedOrientation == -1 || Math.min(
        		Math.abs(orientation-activity.snappedOrientation),360-Math.abs(orientation-activity.snappedOrientation))>=50){
        	// With 90 stored, a raw 130 is 40 away and keeps 90, while 140 is 50 away and snaps to
        	// 180.
        	activity.snappedOrientation = newOrientation;
        }
        // The sum is not wrapped to 360, and the overlay is told only when it differs from the
        // last value.
        int uiOrientation = activity.snappedOrientation+AppUtils.getRotationDegrees(activity);
        if (activity.uiRotation != uiOrientation) {
            activity.uiRotation = uiOrientation; 
            activity.faceOverlay.setOrientation(activity.uiRotation);
        }
    }
	
}

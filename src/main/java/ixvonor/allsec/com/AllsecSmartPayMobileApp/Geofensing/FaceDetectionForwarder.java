/*
 * Camera face-detection listener that hands each array of detected faces to the activity's
 * overlay, which stores it and redraws.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Geofensing;

import android.hardware.Camera;

public final class FaceDetectionForwarder implements Camera.FaceDetectionListener{
	public final CameraActivity activity;

	public FaceDetectionForwarder(CameraActivity activity){
		this.activity=activity;
	}

	  @Override
	  public void onFaceDetection(Camera.Face[] faces, Camera camera) {
		  activity.faceOverlay.setFaces(faces);
	  }
	
 
}

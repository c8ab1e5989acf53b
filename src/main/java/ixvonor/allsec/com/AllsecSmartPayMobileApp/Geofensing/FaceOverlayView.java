/*
 * Overlay view that draws each detected face as a filled box with its score beside it. setFaces
 * and setDisplayOrientation store a value and ask for a redraw, while setOrientation only stores
 * its value.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Geofensing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Camera;
import android.view.View;

public final class FaceOverlayView extends View {
	public Camera.Face[] faces;
	public Paint boxPaint;
	public Paint textPaint;
	public int orientation;
	public int displayOrientation;

	public FaceOverlayView(Context context) {
		super(context);
	}
	public void setDisplayOrientation(int degrees){
		displayOrientation=degrees;
		invalidate();
	}
	public void setFaces(Camera.Face[] faces) {
		this.faces = faces;
		invalidate();
	}

	public void setOrientation(int orientation) {
		this.orientation=orientation;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (faces != null && faces.length > 0) {
			Matrix matrix = new Matrix();
			matrix.setScale(1,1);
			matrix.postRotate(displayOrientation);
			int width = getWidth();
			int height = getHeight();
			// Camera face rectangles span -1000 to 1000 on each axis; with width 1080, x=-1000
			// becomes -540 after scaling and 0 after the shift, and x=1000 becomes 1080.
			matrix.postScale(width / 2000f, height / 2000f);
			matrix.postTranslate(width / 2f, height / 2f);
			
			canvas.save();
			// The matrix turns points by orientation while the canvas turns by the opposite
			// amount, and restore below undoes the canvas turn.
			matrix.postRotate(orientation);
			canvas.rotate(-orientation);
			RectF rectF = new RectF();
			for (Camera.Face face : faces) {
				rectF.set(face.rect);
				matrix.mapRect(rectF);
				canvas.drawRect(rectF, boxPaint);
				canvas.drawText("Score " + face.score, rectF.right, rectF.top, textPaint);
			}
			canvas.restore();
		}
	}
}

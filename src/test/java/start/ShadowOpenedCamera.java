package start;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/**
 * The device's camera as Robolectric runs it, which also keeps the camera last opened: the start
 * command's scan step shows a code to its preview (StartApp.scan; robolectric.properties names
 * this shadow).
 */
@Implements(Camera.class)
public class ShadowOpenedCamera extends ShadowCamera {

    /** The camera that the app opened last. */
    static Camera opened;

    @Implementation
    protected static Camera open() {
        return opened = ShadowCamera.open();
    }

    @Implementation
    protected static Camera open(int cameraId) {
        return opened = ShadowCamera.open(cameraId);
    }
}

/*
 * Stand-in for the camera state of the code-scanner library (not served by Maven Central): the
 * opened camera, the wanted settings, and applySettings, which hands them to the camera.
 */
package camera;

import android.hardware.Camera.Parameters;

public final class CameraSession {
    public boolean initialized;
    public boolean autoFocusEnabled = true;
    public boolean flashEnabled;
    public Camera camera;

    /** The opened camera with the parameters gathered for it. */
    public static final class Camera {
        public final android.hardware.Camera device;
        public final Parameters parameters;

        public Camera(android.hardware.Camera device) {
            this.device = device;
            this.parameters = device.getParameters();
        }

        public void setPreviewSize(PreviewSize size) {
            parameters.setPreviewSize(size.width, size.height);
        }

        public void setAutoFocusEnabled(boolean enabled) {
            parameters.setFocusMode(enabled ? Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : Parameters.FOCUS_MODE_FIXED);
        }

        public void setFlashEnabled(boolean enabled) {
            parameters.setFlashMode(enabled ? Parameters.FLASH_MODE_TORCH : Parameters.FLASH_MODE_OFF);
        }
    }

    public void applySettings() {
        camera.device.setParameters(camera.parameters);
    }
}

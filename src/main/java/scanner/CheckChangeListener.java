/*
 * Decodes camera preview frames into codes of any zxing format. decode reads the frame's luminance
 * through one reused reader, gives a found result to the callback and also returns it, and gives
 * null for a frame with no code.
 */
package scanner;

import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Holds the frame decoder of one scanner: each preview frame (NV21) is read with zxing, and a
 * decoded code goes to the decoder's callback.
 */
public final class CheckChangeListener {

    public final Decoder decoder = new Decoder();

    public static final class Decoder {
        /**
         * Volatile because it may be set on a different thread than the one that delivers frames.
         */
        public volatile DecodeCallback callback;
        private final MultiFormatReader reader = new MultiFormatReader();

        public Result decode(byte[] frame, int width, int height) {
            // The crop covers the whole frame at offset 0,0, unmirrored.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false);
            try {
                Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                // The field is read once into a local, so a concurrent change cannot null it
                // between the check and the call.
                DecodeCallback decodeCallback = callback;
                if (decodeCallback != null) {
                    decodeCallback.onDecoded(result);
                }
                return result;
            } catch (NotFoundException e) {
                return null;
            } finally {
                // Runs after every attempt, found or not, so the reused reader starts each frame
                // fresh.
                reader.reset();
            }
        }
    }
}

/*
 * Stand-in for the image cropper's result (Android-Image-Cropper, which is not served here): the
 * Uri of the cropped image, or the error that stopped the crop.
 */
package crop;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class CropResult implements Parcelable {
    public final Uri uri;
    private final Exception error;

    public CropResult(Uri uri, Exception error) {
        this.uri = uri;
        this.error = error;
    }

    public Exception getError() {
        return error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeSerializable(error);
    }

    public static final Creator<CropResult> CREATOR = new Creator<CropResult>() {
        @Override
        public CropResult createFromParcel(Parcel in) {
            return new CropResult(in.readParcelable(Uri.class.getClassLoader()), (Exception) in.readSerializable());
        }

        @Override
        public CropResult[] newArray(int size) {
            return new CropResult[size];
        }
    };
}

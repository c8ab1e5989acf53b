/*
 * Stand-in for the image cropper's options (Android-Image-Cropper, which is not served here): the
 * crop window's guidelines, its size bounds in pixels and an optional fixed aspect ratio, handed
 * to CropImageActivity as a parcel.
 */
package crop;

import android.os.Parcel;
import android.os.Parcelable;

public final class CropOptions implements Parcelable {
    public CropGuidelines guidelines = CropGuidelines.ON_TOUCH;
    public int minCropWidth = 40;
    public int minCropHeight = 40;
    public int maxCropWidth = 99999;
    public int maxCropHeight = 99999;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public boolean fixAspectRatio;

    public CropOptions() {
    }

    private CropOptions(Parcel in) {
        guidelines = CropGuidelines.values()[in.readInt()];
        minCropWidth = in.readInt();
        minCropHeight = in.readInt();
        maxCropWidth = in.readInt();
        maxCropHeight = in.readInt();
        aspectRatioX = in.readInt();
        aspectRatioY = in.readInt();
        fixAspectRatio = in.readInt() == 1;
    }

    /** Refuses bounds that cannot hold a crop window. */
    public void validate() {
        // Only the size bounds and the aspect ratio are checked here. The library's cropper
        // options also check settings this stub lacks, such as zoom and touch radius, and throw
        // IllegalArgumentException for those too.
        if (minCropWidth < 0 || minCropHeight < 0 || maxCropWidth < minCropWidth || maxCropHeight < minCropHeight) {
            throw new IllegalArgumentException("Cannot set crop size bounds " + minCropWidth + "x" + minCropHeight
                    + " to " + maxCropWidth + "x" + maxCropHeight);
        }
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guidelines.ordinal());
        dest.writeInt(minCropWidth);
        dest.writeInt(minCropHeight);
        dest.writeInt(maxCropWidth);
        dest.writeInt(maxCropHeight);
        dest.writeInt(aspectRatioX);
        dest.writeInt(aspectRatioY);
        dest.writeInt(fixAspectRatio ? 1 : 0);
    }

    public static final Creator<CropOptions> CREATOR = new Creator<CropOptions>() {
        @Override
        public CropOptions createFromParcel(Parcel in) {
            return new CropOptions(in);
        }

        @Override
        public CropOptions[] newArray(int size) {
            return new CropOptions[size];
        }
    };
}

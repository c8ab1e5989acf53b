/*
 * Stand-in for the image cropper's guideline setting (Android-Image-Cropper, which is not
 * served here): whether the crop window shows its guidelines.
 */
package crop;

public enum CropGuidelines {
    OFF,
    ON_TOUCH,
    ON
}

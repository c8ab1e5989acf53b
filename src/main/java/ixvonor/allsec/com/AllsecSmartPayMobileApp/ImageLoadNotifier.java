/*
 * Listens for an image stream response. When the response arrives with HTTP status 200, it decodes
 * the bytes into a bitmap and posts it as a big-picture notification through the App's
 * notification manager. The builder, the notification id and the App are fixed at construction,
 * and the builder's style and large icon are changed in place before it is built. Both variants
 * run the same steps, and errors are ignored.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.android.volley.toolbox.StreamResponse;

import java.io.InputStream;

import selectedValues.ImageLoadListener;

public final class ImageLoadNotifier implements ImageLoadListener {
    /**
     * Builder prepared by the caller; onResponse adds the picture style and the large icon to it.
     */
    public final NotificationCompat.Builder notificationManager;
    /**
     * Id passed to notify, so a notification already posted with the same id is replaced.
     */
    public final int notificationId;
    public final int variant;
    public final App app;

    @Override // selectedValues.ImageLoadListener
    public final void onError(String str, String str2) {
    }

    @Override // selectedValues.ImageLoadListener
    public final void onResponse(StreamResponse response) {
        switch (this.variant) {
            case 0:
                response.getClass();
                InputStream inputStream = response.content;
                if (inputStream == null) {
                    inputStream = null;
                }
                response.getContent();
                // Any status other than 200 leaves the builder untouched and posts nothing.
                if (response.statusCode == 200) {
                    Bitmap decodeStream = BitmapFactory.decodeStream(inputStream);
                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                    bigPictureStyle.bigPicture(decodeStream);
                    this.notificationManager.setStyle(bigPictureStyle);
                    this.notificationManager.setLargeIcon(decodeStream);
                    Notification notificationBuild = this.notificationManager.build();
                    // ORs bit 16 into the flags the builder produced, keeping every flag already
                    // set.
                    notificationBuild.flags = 16 | notificationBuild.flags;
                    // Posts through the App's NotificationManager field, so the App must have that
                    // field set before a response arrives.
                    this.app.notificationManager.notify(this.notificationId, notificationBuild);
                }
                break;
            default:
                response.getClass();
                InputStream inputStream2 = response.content;
                if (inputStream2 == null) {
                    inputStream2 = null;
                }
                response.getContent();
                if (response.statusCode == 200) {
                    Bitmap decodeStream2 = BitmapFactory.decodeStream(inputStream2);
                    NotificationCompat.BigPictureStyle bigPictureStyle2 = new NotificationCompat.BigPictureStyle();
                    bigPictureStyle2.bigPicture(decodeStream2);
                    this.notificationManager.setStyle(bigPictureStyle2);
                    this.notificationManager.setLargeIcon(decodeStream2);
                    Notification notificationBuild2 = this.notificationManager.build();
                    notificationBuild2.flags = 16 | notificationBuild2.flags;
                    this.app.notificationManager.notify(this.notificationId, notificationBuild2);
                }
                break;
        }
    }

    public ImageLoadNotifier(App app, NotificationCompat.Builder builder, int i, int i2) {
        this.variant = i2;
        this.app = app;
        this.notificationManager = builder;
        this.notificationId = i;
    }
}

/*
 * Receives Firebase Cloud Messaging messages and turns them into notifications. c handles each
 * incoming message in two independent steps. The first runs when the message has a notification
 * part and the app is not reported in the foreground: it broadcasts the body and plays a bundled
 * sound. The second runs when the data map is non-empty: the map becomes a JSONObject and goes to
 * showNotification. showNotification makes sure the channel exists, picks a tap target from
 * click_action, builds custom small and expanded layouts with an optional downloaded image,
 * records the time, adds action buttons for Notifications_Action and posts the notification if
 * permission is held.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.notification;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.PWA.PWAActivity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.broadcast.BroadcastManager;

import app.boxes.AppUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessageNotification;
import com.google.firebase.messaging.RemoteMessage;

import model.NotificationData;

import selectors.CalendarSelector;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;

import compat.ApiHelper;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{
    /**
     * Both branches below can run for the same message: a message with a notification part and a
     * data map gets the broadcast and sound and also a posted notification.
     */
    @Override public final void c(RemoteMessage remoteMessage)
    {
        // The notification part of the message is built on first access
        if (remoteMessage.notification == null)
        {
            // The notification part is created only when CalendarSelector.isNotification accepts
            // the raw bundle; otherwise it stays null and the sound-and-broadcast branch is
            // skipped.
            Bundle bundle = remoteMessage.bundle;
            if (CalendarSelector.isNotification(bundle))
                remoteMessage.notification = new RemoteMessageNotification(new CalendarSelector(bundle));
        }
        RemoteMessageNotification notificationPart = remoteMessage.notification;
        if (notificationPart != null)
        {
            if (notificationPart == null)
            {
                Bundle bundle = remoteMessage.bundle;
                if (CalendarSelector.isNotification(bundle))
                    remoteMessage.notification = new RemoteMessageNotification(new CalendarSelector(bundle));
            }
            String message = remoteMessage.notification.body;
            // Only when this check returns false are the pushNotification broadcast sent and the
            // sound played; for a foreground app this branch does nothing.
            if (!ViewFinder.isAppInForeground(getApplicationContext()))
            {
                Intent pushNotification = new Intent("pushNotification");
                pushNotification.putExtra("message", message);
                BroadcastManager.getInstance(this).dispatchIntent(pushNotification);
                Context context2 = getApplicationContext();
                try
                {
                    // Resolves the raw resource named notification in this package as a sound URI.
                    // Any failure to find or play it is caught and printed, so the data branch
                    // below still runs.
                    Uri notification = Uri.parse("android.resource://" + context2.getPackageName() + "/raw/notification");
                    Ringtone r = RingtoneManager.getRingtone(context2, notification);
                    r.play();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        // Any exception while building or showing the notification is logged, and a bad payload
        // produces no notification.
        if (remoteMessage.getData().size() > 0)
        {
            try {
                // getData is a string-to-string map, so every field read later with getString is
                // already a string.
                JSONObject json = new JSONObject(remoteMessage.getData());

                ViewFinder.isAppInForeground(getApplicationContext());
                showNotification(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * If title or body is missing, getString throws and the catch below keeps whatever was read
     * before the failure, with empty strings for the rest. In that case no extras are attached and
     * no broadcast is sent, yet the notification is still built and posted. A RuntimeException
     * from the image download or from a bad action list leaves this method, reaches the catch in
     * c, and nothing is posted.
     */
    public final void showNotification(JSONObject json)
    {
        // The notification_channel_id string is passed for both arguments, and the builder below
        // uses the same id, so the channel has to exist before notify on Android O and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel channel = ApiHelper.createNotificationChannel(getString(R.string.notification_channel_id), getString(R.string.notification_channel_id));
            ApiHelper.configureChannel(channel);
            NotificationManager mnotmanager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mnotmanager.createNotificationChannel(channel);
        }


        // The default target is NotificationsDetailsActivity with action Notifications_ACTIVITY. A
        // click_action of Notifications_PWA switches to PWAActivity with action pushNotification.
        // Any other value keeps the default intent, but later the notification gets no content
        // intent.
        Intent intent = new Intent(this, NotificationsDetailsActivity.class);
        intent.setAction("Notifications_ACTIVITY");
        String notification_action = "Notifications_ACTIVITY";

        if ( json.has("click_action"))
        {
            try
            {
                notification_action = json.getString("click_action");
                if ( notification_action.equals("Notifications_PWA"))
                {
                    intent = new Intent(this, PWAActivity.class);
                    intent.setAction("pushNotification");

                    // set click Action as Notifications_PWA

                }
                if ( notification_action.equals("Notifications_ACTIVITY" ))
                {
                    intent = new Intent(this, NotificationsDetailsActivity.class);
                    intent.setAction(notification_action);

                    // set click Action as Notifications_ACTIVITY
                }
            }
            catch (JSONException e) { throw new RuntimeException(e); }
        }

        // These start as empty strings so the layouts still receive text, and the image is
        // skipped, when reading the JSON fails partway.
        String title = "", body = "", image = "";
        try
        {
            Bundle bundle = new Bundle();
            NotificationData notificationData = new NotificationData();

            title = json.getString("title");
            body  = json.getString("body");

            notificationData.title = title;
            notificationData.message = body;

            if (json.has("click_action"))
                notificationData.type = json.getString("click_action");

            if (json.has("url"))
                notificationData.link = json.getString("url");

            if (json.has("image"))
            {
                image = json.getString("image");
                // The literal text "null" counts as no image, so both layouts hide the image view.
                if (image.equals("null"))
                    image = "";
            }
            notificationData.imageUrl = image;
            bundle.putSerializable("notification_data", notificationData);
            intent.putExtras(bundle);
            sendBroadcast(intent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // FLAG_ACTIVITY_CLEAR_TOP: if the target activity is already in the task, the activities
        // above it are finished when the notification is tapped.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The cast keeps the low 32 bits of the current time in milliseconds, so m can be
        // negative. m is the posted notification id and is also sent to every action button as
        // notification_id.
        int m = (int) System.currentTimeMillis();

        // A time-based request code keeps this PendingIntent apart from earlier ones, so older
        // notifications keep their own extras. FLAG_ONE_SHOT lets it fire only once, and
        // FLAG_IMMUTABLE prevents the sender from filling in the intent.
        PendingIntent contentIntent = PendingIntent.getActivity(
                this, (int) System.currentTimeMillis(),
                intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        String CHANNEL_ID = getString(R.string.notification_channel_id); // The id of the channel.

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        // Html.fromHtml renders markup in the payload. For example, a title of "<b>Payslip</b>"
        // shows Payslip in bold.
        mBuilder.setContentTitle(Html.fromHtml(title));
        mBuilder.setAutoCancel(true);
        mBuilder.setPriority(Notification.PRIORITY_DEFAULT);
        mBuilder.setSmallIcon(R.drawable.ic_notification_small);
        // DecoratedCustomViewStyle keeps the system header, icon and action buttons around the
        // custom small and big layouts set below.
        mBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());

        RemoteViews smallView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notification_small);
        smallView.setTextViewText(R.id.notificationTitle, Html.fromHtml(title));
        smallView.setTextViewText(R.id.notificationBody, Html.fromHtml(body));

        // A non-empty image is fetched synchronously on the calling thread. A malformed URL or a
        // read error becomes a RuntimeException, while a stream that BitmapFactory cannot decode
        // gives a null bitmap.
        if (!(image.equals("")))
        {
            smallView.setViewVisibility(R.id.notificationImage, View.VISIBLE);
            URL url = null;
            try { url = new URL(image); }
            catch (IOException e) { throw new RuntimeException(e); }

            Bitmap bmp = null;
            try (InputStream in = (InputStream) url.getContent()) {
                bmp = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            smallView.setImageViewBitmap(R.id.notificationImage, bmp);
        }
        else {
            smallView.setViewVisibility(R.id.notificationImage, View.GONE);
        }
        mBuilder.setCustomContentView(smallView);


        // The expanded layout repeats the small one with the same title, body and image rules, and
        // it downloads the image a second time.
        RemoteViews bigView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notification_big);
        bigView.setTextViewText(R.id.notificationTitle, Html.fromHtml(title));
        bigView.setTextViewText(R.id.notificationBody, Html.fromHtml(body));

        if (!(image.equals(""))) {
            bigView.setViewVisibility(R.id.notificationImage, View.VISIBLE);
            URL url = null;
            try { url = new URL(image); }
            catch (IOException e) {
                throw new RuntimeException(e);
            }
            Bitmap bmp = null;
            try (InputStream in = (InputStream) url.getContent()) { bmp = BitmapFactory.decodeStream(in); }
            catch (IOException e) { throw new RuntimeException(e); }
            bigView.setImageViewBitmap(R.id.notificationImage, bmp);
        }
        else {
            bigView.setViewVisibility(R.id.notificationImage, View.GONE);
        }

        mBuilder.setCustomBigContentView(bigView);
        // Only the two known click actions get a tap target; for Notifications_Action or any other
        // value, tapping the body opens nothing.
        if ( notification_action.equals("Notifications_ACTIVITY") || notification_action.equals("Notifications_PWA") )
        {
            mBuilder.setContentIntent(contentIntent);
        }

        Calendar cal = Calendar.getInstance();
        // The receive time is stored under background_time in the encrypted preferences file
        // timepref. This happens before the permission check, so it is written even when nothing
        // is posted.
        SharedPreferences pref = AppUtils.getEncryptedPrefs(this , "timepref");
        long currtime;currtime = cal.getTimeInMillis();
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong("background_time", currtime);
        editor.apply();

        /* Notifications with an action list get one action button per entry */
        if ( notification_action.equals("Notifications_Action") && json.has("actionList")) {


            String action_list = "";
            String refid = "";
            String companyid = "";
            try {
                if (json.has("actionList"))
                    action_list = json.getString("actionList");
                if (json.has("referenceId"))
                    refid = json.getString("referenceId");
                if (json.has("companyId"))
                    companyid = json.getString("companyId");
            } catch (JSONException e) { throw new RuntimeException(e); }

            // Entries are "action|actionCode", separated by commas
            String[] tokens = action_list.split(",");
            for (int i =0; i < tokens.length; i++) {
                // Each entry needs a pipe: "Approve|A" gives the label Approve and the code A. An
                // entry without a pipe makes subToken[1] throw ArrayIndexOutOfBoundsException,
                // which drops the whole notification.
                String subToken[] = tokens[i].split("\\|");
                String action = subToken[0];
                String actionCode = subToken[1];

                // Each button opens NotificationActionActivity carrying its own label and code
                // plus the shared reference id, company id and notification id m; missing ids are
                // sent as empty strings.
                Intent actionIntent = new Intent(this, NotificationActionActivity.class);
                actionIntent.putExtra("action_code", actionCode);
                actionIntent.putExtra("action", action);
                actionIntent.putExtra("referenceId", refid);
                actionIntent.putExtra("notification_id", m);
                actionIntent.putExtra("companyId", companyid);

                // Each button gets its own time-based request code. The button index is added so
                // buttons built within the same millisecond still get different codes.
                PendingIntent actionPendingIntent = PendingIntent.getActivity(
                        this,
                        (int) System.currentTimeMillis() + i,
                        actionIntent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
                );
                // Add the notification action
                mBuilder.addAction(R.drawable.ic_notification_action, action, actionPendingIntent);
            }
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // When POST_NOTIFICATIONS is not granted, the method returns after all the work above
        // without posting anything.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Notification notification = mBuilder.build();
        // Posted under id m; a notification that asks for the side channel is queued there by
        // NotificationManagerCompat, and any copy posted under the same id is cancelled.
        notificationManager.notify(null, m, notification);
    }
}

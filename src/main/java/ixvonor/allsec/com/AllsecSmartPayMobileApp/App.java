/*
 * Sets up process-wide state: it initialises the network dispatcher, opens the encrypted
 * "timepref" store, registers a receiver for the "pushNotification" action and observes the
 * process lifecycle. ON_STOP stores the time the app went to the background. ON_START compares
 * that time with now against the stored sessionTimeout and sends a logged-in user to Splashscreen
 * once the limit has passed. showNotification turns a NotificationData extra into a system
 * notification that opens PWAActivity or NotificationsDetailsActivity, and hands image URLs to
 * ImageLoadNotifier.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.PWA.PWAActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.notification.NotificationsDetailsActivity;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.boxes.AppUtils;
import app.network.ResponseDispatcher;
import app.network2.ApiClient;
import compat.ApiHelper;
import model.NotificationData;

import java.util.Calendar;

public class App extends Application implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public ConnectivityReceiver myReceiver;
    public NotificationManager notificationManager;
    public SharedPreferences timePrefs;
    public SharedPreferences.Editor timeEditor;

    /**
     * Runs each time the process's last activity stops, and the stored millisecond time is what
     * onAppForegrounded measures against. timePrefs must already be set, which onCreate does
     * before adding the observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackgrounded() {
        long bgTime = Calendar.getInstance().getTimeInMillis();
        this.timeEditor = this.timePrefs.edit();
        this.timeEditor.putLong("background_time", bgTime);
        this.timeEditor.apply();
    }

    /**
     * Idle time is counted in whole minutes by integer division. Stopping at 0 ms and starting
     * again at 1,530,000 ms gives 1530 s, then 25 min, which meets the default timeout of 20.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForegrounded() {
        long inactiveTime = Calendar.getInstance().getTimeInMillis();
        SharedPreferences encryptedPrefs = AppUtils.getEncryptedPrefs(this, "AndroidHivePref");
        encryptedPrefs.edit();
        long bgTime = this.timePrefs.getLong("background_time", 0L);
        String sessionTimeout = this.timePrefs.getString("sessionTimeout", "20");

        // A stored time of zero means no background time has been recorded yet, so a first start
        // never logs the user out.
        if (bgTime != 0L) {
            long inactiveTimeInSeconds = (inactiveTime - bgTime) / 1000L;
            long diffInMinutes = inactiveTimeInSeconds / 60L;
            // The stored sessionTimeout is read as minutes. A value that is not a whole number
            // makes Long.parseLong throw NumberFormatException here.
            long timeout = Long.parseLong(sessionTimeout);


            if (diffInMinutes >= timeout) {
                // Only a user flagged IsLoggedIn in the "AndroidHivePref" store is sent away.
                // Anyone else resumes where they were.
                if (encryptedPrefs.getBoolean("IsLoggedIn", false)) {
                    Toast.makeText(this, "Your session has been logged out due to inactivity", Toast.LENGTH_LONG).show();
                    Intent i = new Intent(this.getApplicationContext(), Splashscreen.class);

                    // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is required because the start
                    // comes from the application context rather than from an activity.
                    i.addFlags(268435456);
                    this.startActivity(i);
                }
            }
        }
    }

    /**
     * Reads NotificationData from the "notification_data" extra, so the intent must carry extras
     * or getExtras returns null and the call fails. Null type, link and imageUrl become "", while
     * a missing data object leaves title and message null.
     */
    public final void showNotification(Intent intent) {
        NotificationData data = (NotificationData) intent.getExtras().getSerializable("notification_data");
        String title;
        String message;
        String type;
        String link;
        String imageUrl;
        if (data != null) {
            title = data.title;
            message = data.message;
            type = data.type;
            if (type == null) {
                type = "";
            }

            link = data.link;
            if (link == null) {
                link = "";
            }

            imageUrl = data.imageUrl;
            if (imageUrl == null) {
                imageUrl = "";
            }
        } else {
            imageUrl = "";
            type = "";
            link = "";
            title = null;
            message = null;
        }

        // The current time cast to int is used as both the notification id and the PendingIntent
        // request code, so notifications posted in different milliseconds get separate entries and
        // separate intents.
        int notificationId = (int) Calendar.getInstance().getTimeInMillis();
        String channelId = this.getString(R.string.notification_channel_id);
        String channelName = this.getString(R.string.notification_channel_name);
        if (this.notificationManager == null) {
            this.notificationManager = (NotificationManager) this.getSystemService("notification");
        }

        int sdkInt = Build.VERSION.SDK_INT;
        NotificationCompat.Builder builder;
        Notification notification;
        // API 26 and later need a channel. Older versions take the same builder steps plus a
        // priority setting, because they have no channels.
        if (sdkInt >= 26) {
            NotificationManager manager = this.notificationManager;
            NotificationChannel channel;
            if (manager != null) {
                channel = manager.getNotificationChannel(channelId);
            } else {
                channel = null;
            }

            // The channel is created only when the manager has none with this id. Once a channel
            // exists on a device, its vibration pattern is no longer changed by this code.
            if (channel == null) {
                channel = ApiHelper.createNotificationChannel(channelId, channelName);
                ApiHelper.configureChannel(channel);
                channel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
                this.notificationManager.createNotificationChannel(channel);
            }

            builder = new NotificationCompat.Builder(this, channelId);
            Bundle bundle = new Bundle();
            Intent target;
            NotificationData targetData;
            // Only the "Notifications_PWA" type opens PWAActivity and passes type and link along.
            // Every other type opens NotificationsDetailsActivity with just title, message and
            // image URL.
            if (type.equals("Notifications_PWA")) {
                target = new Intent(this, PWAActivity.class);
                targetData = new NotificationData();
                targetData.title = title;
                targetData.message = message;
                targetData.type = type;
                targetData.link = link;
            } else {
                target = new Intent(this, NotificationsDetailsActivity.class);
                target.setAction("Notifications_ACTIVITY");
                targetData = new NotificationData();
                targetData.title = title;
                targetData.message = message;
            }

            targetData.imageUrl = imageUrl;
            bundle.putSerializable("notification_data", targetData);
            target.putExtras(bundle);
            // On the intent, 67108864 is FLAG_ACTIVITY_CLEAR_TOP. As PendingIntent flags the same
            // value is FLAG_IMMUTABLE, and below API 31 FLAG_ONE_SHOT is added to give 1140850688.
            target.setFlags(67108864);
            int flags = 67108864;
            if (sdkInt < 31) {
                flags = 1140850688;
            }

            PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, target, flags);
            builder.setContentTitle(title);
            builder.setSmallIcon(R.drawable.ic_notification_small);
            builder.setContentText(message);
            // Defaults of -1 turn on all default sound, vibration and light settings, and
            // auto-cancel removes the notification when it is tapped.
            builder.setDefaults(-1);
            builder.setAutoCancel(true);
            builder.setContentIntent(pendingIntent);
            builder.setTicker(message);
            builder.setVibrate(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
            // With an image URL, the builder and id go to ImageLoadNotifier through
            // postWithCallback, and this method posts nothing itself. Without one, it posts at
            // once, with flag 16 (FLAG_AUTO_CANCEL) also set on the built notification.
            if (!imageUrl.equals("")) {
                ApiClient client = new ApiClient(this);
                ImageLoadNotifier notifier = new ImageLoadNotifier(this, builder, notificationId, 0);
                client.postWithCallback(imageUrl, notifier);
            } else {
                notification = builder.build();
                notification.flags |= 16;
                this.notificationManager.notify(notificationId, notification);
            }
        } else {
            builder = new NotificationCompat.Builder(this, channelId);
            Bundle bundle = new Bundle();
            Intent target;
            NotificationData targetData;
            if (type.equals("Notifications_PWA")) {
                target = new Intent(this, PWAActivity.class);
                targetData = new NotificationData();
                targetData.title = title;
                targetData.message = message;
                targetData.type = type;
                targetData.link = link;
            } else {
                target = new Intent(this, NotificationsDetailsActivity.class);
                target.setAction("Notifications_ACTIVITY");
                targetData = new NotificationData();
                targetData.title = title;
                targetData.message = message;
            }

            targetData.imageUrl = imageUrl;
            bundle.putSerializable("notification_data", targetData);
            target.putExtras(bundle);
            target.setFlags(67108864);
            int flags = 67108864;
            if (sdkInt < 31) {
                flags = 1140850688;
            }

            PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, target, flags);
            builder.setContentTitle(title);
            builder.setSmallIcon(R.drawable.ic_notification_small);
            builder.setContentText(message);
            builder.setDefaults(-1);
            builder.setAutoCancel(true);
            builder.setContentIntent(pendingIntent);
            builder.setTicker(message);
            builder.setVibrate(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
            // Priority 1 is PRIORITY_HIGH, which sets how older versions present the notification,
            // since they have no channel importance.
            builder.setPriority(1);
            if (!imageUrl.equals("")) {
                ApiClient client = new ApiClient(this);
                // Differs from the API 26 branch only in the final argument, 1 instead of 0.
                ImageLoadNotifier notifier = new ImageLoadNotifier(this, builder, notificationId, 1);
                client.postWithCallback(imageUrl, notifier);
            } else {
                notification = builder.build();
                notification.flags |= 16;
                this.notificationManager.notify(notificationId, notification);
            }
        }

    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // ResponseDispatcher is initialised under a lock on its class, with the
        // network_security_config XML resource id looked up by name. getIdentifier yields 0 if no
        // such resource exists.
        synchronized (ResponseDispatcher.class) {
            ResponseDispatcher.initialize(this, getResources().getIdentifier("network_security_config", "xml", getPackageName()));
        }
        // Must be set before the lifecycle observer is added below, because both lifecycle
        // handlers read timePrefs.
        this.timePrefs = AppUtils.getEncryptedPrefs(this, "timepref");
        this.myReceiver = new ConnectivityReceiver(0, this);
        // A failed receiver registration is only printed, and the app keeps running without that
        // receiver.
        try {
            IntentFilter intent = new IntentFilter();
            intent.addAction("pushNotification");
            this.registerReceiver(this.myReceiver, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unregistering first keeps this object from being registered twice for activity
        // callbacks.
        this.unregisterActivityLifecycleCallbacks(this);
        this.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }
}

/*
 * Static wrappers around framework calls for notification channels, job work items, job service
 * binders and the configuration color mode. Each call uses an API added in level 26, and no
 * wrapper checks the SDK level itself.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import androidx.core.app.JobIntentService;

public abstract class SystemCompatHelper {

    /**
     * Returns null when no channel with this id has been registered with the manager.
     */
    public static NotificationChannel findChannel(NotificationManager manager) {
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    /**
     * Uses the same fixed id that findChannel looks up. A channel made here and registered with
     * the manager is the one findChannel later returns.
     */
    public static NotificationChannel createAvailabilityChannel(String name) {
        return new NotificationChannel("com.google.android.gms.availability",
                name, NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Uses default importance, which is lower than the high importance of the availability
     * channel.
     */
    public static NotificationChannel createChannel(String channelId, CharSequence name) {
        return new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static JobWorkItem createWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    public static IBinder getServiceBinder(android.app.job.JobServiceEngine impl) {
        return impl.getBinder();
    }

    public static void setChannelId(Notification.Builder builder, String channelId) {
        builder.setChannelId(channelId);
    }

    public static void enqueueWorkItem(JobScheduler scheduler, JobInfo info, JobWorkItem work) {
        scheduler.enqueue(info, work);
    }

    public static void readWorkItemIntent(JobWorkItem work) {
        // The returned intent is not used.
        work.getIntent();
    }

    public static void setColorMode(Configuration conf, int colorMode) {
        conf.colorMode = colorMode;
    }
}

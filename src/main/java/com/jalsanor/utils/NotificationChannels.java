/*
 * Registers four notification channels with the system on Android 8.0 (API 26) and later, and does
 * nothing on earlier versions. createAllChannels calls each private helper in turn. Each helper
 * looks up the NotificationManager, builds one channel with a name and description from string
 * resources, and registers it under one of the public ID constants. Two channels use high
 * importance and two use low, and each helper stands alone, so one failing lookup does not stop
 * the rest.
 */
package com.jalsanor.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.en.jalsanor.R;

public class NotificationChannels {
    /**
     * The system identifies a channel by this ID, so changing a value registers a new channel
     * instead of altering the existing one.
     */
    public static final String DEFAULT_CHANNEL_ID = "DEFAULT_CHANNEL";
    public static final String UPLOAD_CHANNEL_ID = "UPLOAD_CHANNEL";
    public static final String HOLTER_CHANNEL_ID = "HOLTER_CHANNEL";
    public static final String CHECKING_CHANNEL_ID = "CHECKING_CHANNEL";

    /**
     * Calling this again is allowed, because registering an ID that already exists updates that
     * channel instead of adding a duplicate.
     */
    public static void createAllChannels(Context context) {
        createDefaultChannel(context);
        createUploadChannel(context);
        createHolterChannel(context);
        createCheckingChannel(context);
    }

    private static void createCheckingChannel(Context context) {
        // NotificationChannel and createNotificationChannel exist only from API 26, so older
        // devices skip the body and notifications there have no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // A missing service ends this helper quietly and leaves its channel unregistered; the
            // other helpers still run.
            if (notificationManager == null) return;

            // High importance lets notifications on this channel make sound and appear as heads-up
            // alerts.
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel channel = new NotificationChannel(CHECKING_CHANNEL_ID,
                    context.getString(R.string.notification_channel_checking), importance);
            // Name and description are read from resources at registration time, so they follow
            // the locale active when this runs.
            channel.setDescription(context.getString(R.string.notification_channel_checking_description));
            notificationManager.createNotificationChannel(channel);
        }
    }

    private static void createDefaultChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) return;

            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel channel = new NotificationChannel(DEFAULT_CHANNEL_ID,
                    context.getString(R.string.notification_channel_common), importance);
            channel.setDescription(context.getString(R.string.notification_channel_common_description));

            notificationManager.createNotificationChannel(channel);
        }
    }

    private static void createHolterChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) return;

            // Low importance shows notifications on this channel without sound, unlike the default
            // and checking channels.
            int importance = NotificationManager.IMPORTANCE_LOW;

            NotificationChannel channel = new NotificationChannel(HOLTER_CHANNEL_ID,
                    context.getString(R.string.notification_channel_holter), importance);
            channel.setDescription(context.getString(R.string.notification_channel_holter_description));

            notificationManager.createNotificationChannel(channel);
        }
    }

    private static void createUploadChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) return;

            // Low importance, as for the holter channel, keeps these notifications silent.
            int importance = NotificationManager.IMPORTANCE_LOW;

            NotificationChannel channel = new NotificationChannel(UPLOAD_CHANNEL_ID,
                    context.getString(R.string.notification_channel_upload), importance);
            channel.setDescription(context.getString(R.string.notification_channel_upload_description));

            notificationManager.createNotificationChannel(channel);
        }
    }
}

/*
 * On each alarm broadcast, registers the reminder channel, builds an activity PendingIntent for
 * AndroidLauncher with a true boolean extra under the notification-start key, and posts a
 * notification that opens it. Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
 * refreshes its extras. The fixed notification id 1 means a new reminder replaces one still shown,
 * and setAutoCancel removes it once tapped. NotificationChannel and the channel-taking Builder
 * need API level 26.
 */
package com.torrorel.spanishverbs.android.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torrorel.spanishverbs.android.AndroidLauncher;
import com.torrorel.spanishverbs.android.R;

/**
 * Receives the weekly reminder alarm and posts a notification whose tap opens the game, marked as
 * a start from the notification.
 */
public class NotificationPublisherReceiver extends BroadcastReceiver {

    public static final String CHANNEL_ID = "reminders";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel with an id that already exists keeps a single channel, so this can
        // run on every receive.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        Intent launch = new Intent(context, AndroidLauncher.class);
        launch.putExtra(context.getString(R.string.notification_start_method_extra_key), true);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getString(R.string.notification_title))
                .setContentText(context.getString(R.string.notification_text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        manager.notify(1, notification);
    }
}

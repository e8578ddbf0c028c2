/*
 * Fetches the video the server picks for this user's notification and posts it as a system
 * notification when one comes back. The user id comes from Util, so the server receives whatever
 * Util has saved. A failed or empty response posts nothing.
 */
package com.telvomex.manipurisong.notification;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.util.Log;

import com.telvomex.manipurisong.model.Video;
import com.telvomex.manipurisong.service.ApiClient;
import com.telvomex.manipurisong.util.Util;

import java.io.IOException;

public class MyNewIntentService extends IntentService {

    public MyNewIntentService() {
        super("MyNewIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // The synchronous execute is allowed because IntentService runs onHandleIntent off the
            // main thread; a null body, which includes a non-2xx reply, means nothing is
            // announced.
            Video video = ApiClient.getApiService().getNotificationVideo(Util.getUserId(this)).execute().body();
            if (video != null) {
                NotificationManager manager = getSystemService(NotificationManager.class);
                // The channel must exist before notify, because the builder below names it;
                // re-creating an existing channel id on every run leaves it in place.
                manager.createNotificationChannel(new NotificationChannel("newVideo", "New videos", NotificationManager.IMPORTANCE_DEFAULT));
                // The fixed id 1 makes a newer notification replace the previous one instead of
                // stacking.
                manager.notify(1, new Notification.Builder(this, "newVideo")
                        .setSmallIcon(android.R.drawable.ic_media_play).setContentText(video.title).build());
            }
        } catch (IOException e) {
            // Network failures are only logged, so the intent finishes without a notification.
            Log.e("MyNewIntentService", "getNotificationVideo failed", e);
        }
    }
}

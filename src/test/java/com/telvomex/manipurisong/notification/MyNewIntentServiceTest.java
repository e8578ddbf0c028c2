/*
 * Runs the notification path end to end against the stub server. MyReceiver must start
 * MyNewIntentService, which posts the video the server returns for the user. No notification is
 * expected once all videos are recorded as watched.
 */
package com.telvomex.manipurisong.notification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.telvomex.manipurisong.service.ApiClient;
import com.telvomex.manipurisong.service.ApiServiceTest;
import com.telvomex.manipurisong.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyNewIntentServiceTest {

    @Test
    public void broadcastNotifiesOfNewestUnwatchedVideo() throws Exception {
        // Reuses the stub server start-up so that ApiClient resolves to the local URL held in
        // system properties.
        ApiServiceTest.startServer();
        Application application = RuntimeEnvironment.getApplication();
        Util.saveUserId(application, "watcher");
        // With v3 recorded as watched, the assertion below expects the notification text Thabal
        // Dance.
        ApiClient.getApiService().insertUserVideo("watcher", "v3", "1").execute();
        new MyReceiver().onReceive(application, new Intent(application, MyReceiver.class));
        // Takes the intent that MyReceiver passed to startService, so the receiver's target
        // service is checked as well.
        Intent started = shadowOf(application).getNextStartedService();
        MyNewIntentService service = Robolectric.buildService(MyNewIntentService.class, started).create().get();
        // Calling onHandleIntent directly runs the network call on the test thread.
        service.onHandleIntent(started);
        NotificationManager manager = application.getSystemService(NotificationManager.class);
        assertEquals("Thabal Dance", shadowOf(manager).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));

        // Clearing first makes the later emptiness check reflect only the second run.
        manager.cancelAll();
        for (String video : new String[] {"v2", "v1"}) {
            ApiClient.getApiService().insertUserVideo("watcher", video, "1").execute();
        }
        service.onHandleIntent(started);
        // With v1, v2 and v3 all recorded, no video comes back and nothing is posted.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}

/*
 * Broadcast receiver that starts MyNewIntentService on every broadcast it gets, whatever the
 * intent's action or extras.
 */
package com.telvomex.manipurisong.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        context.startService(new Intent(context,MyNewIntentService.class));
    }
}

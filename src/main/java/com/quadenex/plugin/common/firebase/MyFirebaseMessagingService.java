package com.quadenex.plugin.common.firebase;

import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Logs the sender and notification body of each incoming message. Nothing else is done with the
 * message. The SDK sends every event to this one service, so it also logs new tokens as
 * FirebaseIDService does.
 */
public class MyFirebaseMessagingService extends FirebaseIDService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String from = remoteMessage.getFrom();
        Log.d("FCM Service", "From: " + from);
        Log.d("FCM Service", "Notification Message Body: " + remoteMessage.getNotification().getBody());
    }
}

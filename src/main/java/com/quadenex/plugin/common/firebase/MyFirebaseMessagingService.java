package com.quadenex.plugin.common.firebase;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Logs the sender and notification body of each incoming message. Nothing else is done with the
 * message.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String from = remoteMessage.getFrom();
        Log.d("FCM Service", "From: " + from);
        Log.d("FCM Service", "Notification Message Body: " + remoteMessage.getNotification().getBody());
    }
}

package com.quadenex.plugin.common.firebase;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MessagingServicesTest {

    @Test
    public void aReceivedMessageAndANewTokenAreLogged() {
        Bundle message = new Bundle();
        message.putString("from", "/topics/global");
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.body", "Harbour Jazz Night has a new band.");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
        assertEquals("From: /topics/global", ShadowLog.getLogsForTag("FCM Service").get(0).msg);
        assertEquals("Notification Message Body: Harbour Jazz Night has a new band.", ShadowLog.getLogsForTag("FCM Service").get(1).msg);

        Robolectric.setupService(FirebaseIDService.class).onNewToken("token-1");
        assertEquals("token-1", ShadowLog.getLogsForTag("NEW_TOKEN").get(0).msg);
    }
}

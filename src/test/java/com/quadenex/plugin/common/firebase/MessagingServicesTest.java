/*
 * Finds the messaging service the way the SDK does, through the manifest entry for the
 * MESSAGING_EVENT action, and not by its class name. It then feeds that service a message intent
 * and a new-token intent and checks the log lines each one writes.
 */
package com.quadenex.plugin.common.firebase;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MessagingServicesTest {

    @Test
    public void theServiceThatTheSdkResolvesLogsAReceivedMessageAndANewToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // resolveService returns null when no service in this package declares the action, and the
        // chained serviceInfo access then fails the test at once.
        String name = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0).serviceInfo.name;
        FirebaseMessagingService service = (FirebaseMessagingService) Robolectric
                .setupService(Class.forName(name).asSubclass(FirebaseMessagingService.class));

        // The gcm.n extras form a notification payload, so the service receives a message that has
        // a notification body as well as its sender.
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "/topics/global")
                .putExtra("gcm.n.e", "1").putExtra("gcm.n.body", "Harbour Jazz Night has a new band."));
        // The indexes depend on the order of the log lines: the sender is logged first and the
        // body second, under the same tag.
        assertEquals("From: /topics/global", ShadowLog.getLogsForTag("FCM Service").get(0).msg);
        assertEquals("Notification Message Body: Harbour Jazz Night has a new band.", ShadowLog.getLogsForTag("FCM Service").get(1).msg);

        // This action is routed to the token callback, which logs the bare token under its own
        // tag.
        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1"));
        assertEquals("token-1", ShadowLog.getLogsForTag("NEW_TOKEN").get(0).msg);
    }
}

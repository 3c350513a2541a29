/*
 * Logs each new messaging token under the NEW_TOKEN tag after the base service has handled it.
 */
package com.quadenex.plugin.common.firebase;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

public class FirebaseIDService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token){
        super.onNewToken(token);
        Log.d("NEW_TOKEN", token);
    }
}

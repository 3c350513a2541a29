/*
 * Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (see FirebaseDynamicLinks).
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface PendingDynamicLinkData {
    Uri getLink();
}

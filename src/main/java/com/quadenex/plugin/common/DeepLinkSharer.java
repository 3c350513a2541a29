/*
 * Builds a short shareable link for one event and hands it to the system share sheet. A long link
 * carrying the event code as a query parameter is wrapped in a Firebase Dynamic Link with Android,
 * iOS and social preview settings, then shortened asynchronously. The share intent starts only
 * once that request completes, so the toast at the top is the only feedback while it is pending.
 */
package com.quadenex.plugin.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public class DeepLinkSharer {
    public static void shareEventLink(Context context, Activity activity , String eventCode, String eventName, String eventPoster, String eventDateTime) {
        Toast.makeText(context, "Processing link", Toast.LENGTH_SHORT).show();
        Uri.Builder builder = new Uri.Builder();
        // The event code travels in the query parameter named "happy", so code that reads incoming
        // links has to look for that same name.
        builder.scheme("http")
                .authority("events.example")
                .appendQueryParameter("happy", eventCode);

        DynamicLink.Builder dynamicLink = FirebaseDynamicLinks.getInstance()
                .createDynamicLink();


        dynamicLink.setLink(builder.build());

        dynamicLink.setDynamicLinkDomain("links.example");

        DynamicLink.AndroidParameters.Builder androidInfo = new DynamicLink.AndroidParameters.Builder();
        androidInfo.setMinimumVersion(1201712210);

        dynamicLink.setAndroidParameters(androidInfo.build());
        DynamicLink.IosParameters.Builder iosInfo = new DynamicLink.IosParameters.Builder("com.example.EventApp");
        iosInfo.setAppStoreId("APP_STORE_ID");
        iosInfo.setMinimumVersion("1.5.0");
        dynamicLink.setIosParameters(iosInfo.build());

        // The social preview uses the event name as title, the date-time string as description and
        // the poster URL as image.
        DynamicLink.SocialMetaTagParameters.Builder meta = new DynamicLink.SocialMetaTagParameters.Builder();
        meta.setTitle(eventName);
        meta.setDescription(eventDateTime);
        meta.setImageUrl(Uri.parse(eventPoster));
        dynamicLink.setSocialMetaTagParameters(meta.build());

        // The listener is tied to the activity, so Play services drops it when that activity
        // stops. If the user leaves first, neither a share sheet nor an error toast appears.
        dynamicLink.buildShortDynamicLink().addOnCompleteListener(activity, new OnCompleteListener<ShortDynamicLink>() {
            @Override
            public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                if(task.isSuccessful()) {
                    Uri shortLink = task.getResult().getShortLink();
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Firebase Deep Link");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Come see " + eventName + " on Event Finder!" +" \n" + shortLink.toString());
                    activity.startActivity(sharingIntent);
                }else {
                    Toast.makeText(context, "Link error", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}

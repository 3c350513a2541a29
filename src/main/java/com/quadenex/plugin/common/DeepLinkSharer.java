package com.quadenex.plugin.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.f.a_2;
import com.google.firebase.f.b_2;
import com.google.firebase.f.c_2;
import com.google.firebase.f.d_2;
import com.google.firebase.f.e_2;
import com.google.firebase.f.g;

public class DeepLinkSharer {
    public static void shareEventLink(Context context, Activity activity , String eventCode, String eventName, String eventPoster, String eventDateTime) {
        // Shown at once because the link is built asynchronously below.
        Toast.makeText(context, "Processing link", Toast.LENGTH_SHORT).show();
        Uri.Builder builder = new Uri.Builder();
        // The event code travels in the "happy" query parameter; whatever opens the link must read
        // that name.
        builder.scheme("http")
                .authority("events.example")
                .appendQueryParameter("happy", eventCode);

        b_2 dynamicLink = e_2.c()
                .a();


        dynamicLink.e(builder.build());

        dynamicLink.c("links.example");

        a_2.a_3 androidInfo = new a_2.a_3();
        androidInfo.b(1201712210);

        dynamicLink.b(androidInfo.a());
        c_2.a_2 iosInfo = new c_2.a_2("com.example.EventApp");
        iosInfo.b("APP_STORE_ID");
        iosInfo.c("1.5.0");
        dynamicLink.d(iosInfo.a());

        d_2.a_2 meta = new d_2.a_2();
        meta.d(eventName);
        meta.b(eventDateTime);
        meta.c(Uri.parse(eventPoster));
        dynamicLink.f(meta.a());

        // Registered with the activity, so the callback is dropped once that activity stops, and
        // then no share sheet opens.
        dynamicLink.a().addOnCompleteListener(activity, new OnCompleteListener<g>() {
            @Override
            public void onComplete(@NonNull Task<g> task) {
                if(task.s()) {
                    Uri shortLink = task.o().q();
                    // Started directly rather than through a chooser. The text is the event name,
                    // a line break and the short link.
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Firebase Deep Link");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Come see " + eventName + " on Event Finder!" +" \n" + shortLink.toString());
                    activity.startActivity(sharingIntent);
                }else {
                    // On this branch nothing is shared.
                    Toast.makeText(context, "Link error", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}

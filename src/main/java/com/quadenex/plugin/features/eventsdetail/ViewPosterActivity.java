/*
 * Shows one poster full-screen from the URL in the "IMAGE_URL" extra, and a tap anywhere on the
 * layout goes back. The screen is held in portrait except on one platform level.
 */
package com.quadenex.plugin.features.eventsdetail;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quadenex.plugin.R;
import com.wang.avi.AVLoadingIndicatorView;

@SuppressWarnings("WeakerAccess")
public class ViewPosterActivity extends AppCompatActivity {
   @BindView(R.id.posterImageView)
   ImageView posterImageView;
   @BindView(R.id.viewPosterLayout)
   RelativeLayout viewPosterLayout;
   @BindView(R.id.progressBar)
   AVLoadingIndicatorView progressBar;

   @OnClick(R.id.viewPosterLayout)
   void clickTheView() {
       onBackPressed();
   }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_poster);
        final String imageUrl = getIntent().getStringExtra("IMAGE_URL");
        // Binding must follow setContentView, because the views are looked up in that layout.
        ButterKnife.bind(this);
        // Locks the screen to portrait on every API level except Android 8.0 (O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The load is posted to the image view's queue. The spinner is hidden as soon as the
        // request is started, not when the image arrives.
        posterImageView.post(new Runnable() {
            @Override
            public void run() {
                Glide.with(getApplicationContext()).load(imageUrl).into(posterImageView);
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}

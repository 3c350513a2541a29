/*
 * Adapter for the notification list. setNotifications replaces its own copy of the items and
 * refreshes every row. onCreateViewHolder inflates a row, and onBindViewHolder fills in the title,
 * message, relative time and a circular poster. Row taps go through the holder to the
 * NotificationCenterItemListener with that row's event code.
 */
package com.quadenex.plugin.features.bottomBar.notificationCenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.event.model.Notification;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.quadenex.plugin.R;
import com.quadenex.plugin.common.DateFormatUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class NotificationCenterListAdapter extends RecyclerView.Adapter {

    private Context context;
    private NotificationCenterItemListener itemListener;
    /**
     * Items are copied in from the caller, so later changes to the caller's list do not reach the
     * adapter.
     */
    private List<Notification> notifications = new ArrayList<>(0);

    public NotificationCenterListAdapter(Context context, NotificationCenterItemListener itemListener){
        this.context = context;
        this.itemListener = itemListener;
    }

    /**
     * Clears and then adds all, so an empty list blanks the screen and a null list throws in
     * addAll.
     */
    void setNotifications(List<Notification> notifications) {
        this.notifications.clear();
        this.notifications.addAll(notifications);
        // Refreshes every row, since the new list is never compared with the old one.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Notification notification = notifications.get(position);
        // The cast holds because onCreateViewHolder only ever creates
        // NotificationCenterItemHolder.
        NotificationCenterItemHolder notificationCenterItemHolder = (NotificationCenterItemHolder)holder;

        notificationCenterItemHolder.notificationEventTitleTextView.setText(notification.eventName());
        notificationCenterItemHolder.notificationTextView.setText(notification.notificationMsg());
        // A time that fails to parse is logged and shown as given.
        try {
            notificationCenterItemHolder.notificationTimeTextView.setText(DateFormatUtils.getRelativeTime(notification.notificationTime()));
        } catch (ParseException e) {
            e.printStackTrace();
            notificationCenterItemHolder.notificationTimeTextView.setText(notification.notificationTime());
        }
        // Posters load at 100×100 with a placeholder. The loaded bitmap becomes a circular
        // drawable that replaces the placeholder.
        RequestBuilder<Bitmap> requestBuilder = Glide
                .with(context)
                .asBitmap()
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.poster_placeholder)
                        .override(100, 100));
        requestBuilder.load(notification.eventPoster());
        // Loading into a target bound to the holder's image view lets Glide cancel the earlier
        // request when a recycled row is bound again.
        requestBuilder.into(new BitmapImageViewTarget(notificationCenterItemHolder.notificationPosterImageView) {
            @Override protected void setResource(Bitmap bitmap) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                drawable.setCircular(true);
                notificationCenterItemHolder.notificationPosterImageView.setImageDrawable(drawable);
            }
        });
    }

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets RecyclerView add the row itself while still applying the
        // parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.notification_center_item, parent, false);
        return new NotificationCenterListAdapter.NotificationCenterItemHolder(view);
    }

    class NotificationCenterItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notificationConstraintLayout) ConstraintLayout notificationConstraintLayout;
        @BindView(R.id.notificationPosterImageView) ImageView notificationPosterImageView;
        @BindView(R.id.notificationEventTitleTextView) TextView notificationEventTitleTextView;
        @BindView(R.id.notificationTextView) TextView notificationTextView;
        @BindView(R.id.notificationTimeTextView) TextView notificationTimeTextView;

        NotificationCenterItemHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the @BindView fields and this row's click handler.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.notificationConstraintLayout) void notificationClick(){
            // Uses the holder's position at click time, so a recycled holder reports the item it
            // currently shows.
            itemListener.onEventClick(notifications.get(getAdapterPosition()).eventCode());
        }
    }
}

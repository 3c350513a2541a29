/*
 * Backs the "My Events" RecyclerView with two lists. allEvents holds the last set given to
 * setEvents, and displayedEvents is the subset shown, rebuilt by filter and shrunk by removeItem.
 * A single viewType field, changed by setViewType, chooses both the layout inflated in
 * onCreateViewHolder and the bind path in onBindViewHolder, so all rows share one type at a time.
 * Binding loads each poster with Glide, and once the bitmap arrives it takes a Palette swatch to
 * recolor the bottom strip, text and icons. Row clicks read the event at the holder's adapter
 * position and pass its code to the MyEventsActions listener.
 */
package com.quadenex.plugin.features.bottomBar.myevents;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.event.model.EventInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.quadenex.plugin.R;
import com.quadenex.plugin.common.DateFormatUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class MyEventsListAdapter extends RecyclerView.Adapter {

    /**
     * These are public, static and not final; onCreateViewHolder and onBindViewHolder compare
     * against them, so changing one at runtime changes which rows can be built.
     */
    public static int gridViewType = 1;
    public static int listViewType = 0;
    /**
     * The list the RecyclerView counts and binds. It is package-visible so the inner holders can
     * read it on click.
     */
    List<EventInfo> displayedEvents = new ArrayList<>(0);
    /**
     * Defaults to 0, so rows use the list layout until setViewType is called.
     */
    int viewType;
    private Context context;
    private MyEventsActions listener;
    /**
     * The source for filter. removeItem leaves it untouched, so a later filter call brings back
     * rows removed since the last setEvents.
     */
    private List<EventInfo> allEvents = new ArrayList<>(0);

    MyEventsListAdapter(Context context, MyEventsActions listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * mutate gives this row its own drawable state, so tinting one share icon does not recolor the
     * same resource in other rows. SRC_ATOP paints the tint only over the icon's opaque pixels.
     */
    private void setShareTint(int tint, ImageView shareImageView) {
        Drawable unwrappedShareDrawable = context.getResources().getDrawable(R.mipmap.share_black);
        Drawable shareDrawable = DrawableCompat.wrap(unwrappedShareDrawable).mutate();

        //change the share image tint
        DrawableCompat.setTint(shareDrawable, tint);
        DrawableCompat.setTintMode(shareDrawable, PorterDuff.Mode.SRC_ATOP);

        //put back in component
        shareImageView.setImageDrawable(shareDrawable);
    }

    /**
     * Matches by case-insensitive substring of eventName. For example, "Jazz" becomes "jazz" and
     * keeps an event named "Late jazz night". An empty string restores every event in allEvents.
     */
    void filter(String text) {

        displayedEvents.clear();
        if (text.isEmpty()) {
            displayedEvents.addAll(allEvents);
        } else {
            text = text.toLowerCase();
            for (EventInfo event : allEvents) {
                if (event.eventName.toLowerCase().contains(text)) {
                    displayedEvents.add(event);
                }
            }
        }
        // Rebuilds all rows, because the set of positions may have changed completely.
        notifyDataSetChanged();
    }

    /**
     * Tests the displayed rows, so it reflects the most recent filter.
     */
    boolean isFilteredEmpty() {
        if (displayedEvents.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Tests the same list as isFilteredEmpty; the fragment calls this one after setEvents and
     * removeItem.
     */
    boolean isResultEmpty() {
        if (displayedEvents.isEmpty()) {
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return displayedEvents.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so a mode change swaps all rows together.
        return viewType;
    }

    void removeItem(int position) {

        // Ignores positions past the end. For example, with 3 rows, position 3 fails 3 <= 2 and
        // nothing changes.
        if (displayedEvents.size() > 0 && position <= displayedEvents.size() - 1) {
            displayedEvents.remove(position);
            // Notifies only this row, so the others keep their bindings and the removal animates.
            notifyItemRemoved(position);
        }
    }

    /**
     * Clears both lists, then copies the given events into each. Any active filter is dropped and
     * the caller's list is not kept.
     */
    public void setEvents(List<EventInfo> eventInfo) {

        displayedEvents.clear();
        allEvents.clear();

        allEvents.addAll(eventInfo);
        displayedEvents.addAll(eventInfo);

        notifyDataSetChanged();
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
        // Forces a full rebind, so getItemViewType reports the new type and matching holders are
        // created.
        notifyDataSetChanged();
    }

    /**
     * Accepts only a grid holder; bindListItem repeats the same tinting steps inline for list
     * rows.
     */
    private void setFavouriteTint(int tint, MyEventsGridItemViewHolder holder) {
        Drawable unwrappedFavouriteDrawable = context.getResources().getDrawable(R.mipmap.heart_filled);
        Drawable favouriteDrawable = DrawableCompat.wrap(unwrappedFavouriteDrawable).mutate();

        //favourite drawable filter
        DrawableCompat.setTint(favouriteDrawable, tint);
        DrawableCompat.setTintMode(favouriteDrawable, PorterDuff.Mode.SRC_ATOP);

        holder.favouriteImageView.setImageDrawable(favouriteDrawable);

    }

    private void bindGridItem(MyEventsGridItemViewHolder holder, EventInfo event) {


        // Resets the look first, because a recycled holder would otherwise show the previous
        // event's strip color until the new bitmap arrives.
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        holder.bottomStrip.setBackgroundColor(Color.WHITE);

        // The poster is decoded at 300x300 pixels, with the placeholder shown while loading.
        RequestBuilder<Bitmap> builder = Glide.with(context)
                .asBitmap()
                .load(event.eventPosterUrl)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.poster_placeholder).override(300, 300));

        builder.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide, so the placeholder stays.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                if (resource != null) {

                    // FIT_XY stretches the poster to fill the image view, unlike the CENTER_INSIDE
                    // used while loading.
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    holder.imageView.setImageBitmap(resource);

                    // Palette runs synchronously on the loaded bitmap. A dark vibrant swatch is
                    // preferred, and the light muted one is the fallback.
                    Palette palette = Palette.from(resource).generate();
                    Palette.Swatch swatch = palette.getDarkVibrantSwatch();
                    if (palette.getDarkVibrantSwatch() == null) {
                        swatch = palette.getLightMutedSwatch();
                    }
                    if (swatch == null) {
                        // Neither swatch: the row keeps its white strip and untinted icons.
                        return false;
                    }

                    // Alpha 200 of 255 makes the icon tint slightly translucent.
                    int alphaColor = ColorUtils.setAlphaComponent(swatch.getTitleTextColor(), 200);

                    // "backgroundColor" drives setBackgroundColor, and ArgbEvaluator blends the
                    // color from white to the swatch color over 1 second.
                    ObjectAnimator colorFade = ObjectAnimator.ofObject(holder.bottomStrip, "backgroundColor", new ArgbEvaluator(), Color.WHITE, swatch.getRgb());
                    colorFade.setDuration(1000);
                    colorFade.start();


                    setShareTint(alphaColor, holder.shareImageView);

                    setFavouriteTint(alphaColor, holder);

                }

                // Returning false lets Glide still deliver the bitmap to the BitmapImageViewTarget
                // below.
                return false;
            }
        });

        builder.into(new BitmapImageViewTarget(holder.imageView));
    }

    /**
     * If the start date cannot be parsed, the raw date is shown.
     */
    private void bindListItem(MyEventsListViewHolder holder, EventInfo event) {
        // Text is set right away; only the image and the colors wait for Glide.
        holder.eventNameTextView.setText(event.eventName);
        try {
            holder.eventDateTextView.setText(DateFormatUtils.formatDate(event.eventStartDate));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.eventDateTextView.setText(event.eventStartDate);
        }
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        holder.bottomStrip.setBackgroundColor(Color.WHITE);
        // Recycled rows may carry tinted text from an earlier event, so the text is reset to black
        // until this event's palette is ready.
        holder.eventNameTextView.setTextColor(Color.BLACK);
        holder.eventDateTextView.setTextColor(Color.BLACK);


        // List posters are decoded at 400x300 pixels, wider than grid posters.
        RequestBuilder<Bitmap> builder = Glide.with(context)
                .asBitmap()
                .load(event.eventPosterUrl)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.poster_placeholder).override(400, 300)
                );

        builder.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                if (resource != null) {

                    // CENTER_CROP fills the wide list image without stretching, cutting off the
                    // edges instead.
                    holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.imageView.setImageBitmap(resource);

                    Palette palette = Palette.from(resource).generate();
                    Palette.Swatch swatch = palette.getDarkVibrantSwatch();
                    if (palette.getDarkVibrantSwatch() == null) {
                        swatch = palette.getLightMutedSwatch();
                    }
                    if (swatch == null) {
                        // Neither swatch: the row keeps its white strip and untinted icons.
                        return false;
                    }

                    int alphaColor = ColorUtils.setAlphaComponent(swatch.getTitleTextColor(), 200);

                    //background color animation
                    ObjectAnimator colorFade = ObjectAnimator.ofObject(holder.bottomStrip, "backgroundColor", new ArgbEvaluator(), Color.WHITE, swatch.getRgb());
                    colorFade.setDuration(1000);
                    colorFade.start();

                    // host text color transition
                    ObjectAnimator nameTextColorAnimation = ObjectAnimator.ofObject(holder.eventNameTextView, "textColor", new ArgbEvaluator(), Color.WHITE, alphaColor);
                    nameTextColorAnimation.setDuration(1000);
                    nameTextColorAnimation.start();

                    // date text color transition at about half alpha
                    ObjectAnimator dateTextColorAnimation = ObjectAnimator.ofObject(holder.eventDateTextView, "textColor", new ArgbEvaluator(), Color.WHITE, ColorUtils.setAlphaComponent(swatch.getTitleTextColor(), 126));
                    dateTextColorAnimation.setDuration(1000);
                    dateTextColorAnimation.start();

                    //share drawble filter
                    setShareTint(alphaColor, holder.shareImageView);

                    //favourite drawable filter
                    Drawable unwrappedFavouriteDrawable = context.getResources().getDrawable(R.mipmap.heart_filled);
                    Drawable favouriteDrawable = DrawableCompat.wrap(unwrappedFavouriteDrawable).mutate();

                    DrawableCompat.setTint(favouriteDrawable, alphaColor);
                    DrawableCompat.setTintMode(favouriteDrawable, PorterDuff.Mode.SRC_ATOP);

                    holder.favouriteImageView.setImageDrawable(favouriteDrawable);
                    //end image transition

                }
                // Returning false also lets the BitmapImageViewTarget receive the bitmap.
                return false;
            }
        });

        builder.into(new BitmapImageViewTarget(holder.imageView));


    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        EventInfo event = displayedEvents.get(position);
        // Dispatches on the adapter-wide viewType, which matches the holder type because
        // setViewType triggers a full rebind before rows are bound again.
        if (viewType == listViewType) {
            bindListItem((MyEventsListViewHolder) holder, event);
        } else if (viewType == gridViewType) {
            bindGridItem((MyEventsGridItemViewHolder) holder, event);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only types 0 and 1 produce a holder, so setViewType must be given one of these values.
        RecyclerView.ViewHolder holder = null;

        if (viewType == listViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_list_item, parent, false);
            holder = new MyEventsListViewHolder(view);
        } else if (viewType == gridViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_grid_item, parent, false);
            holder = new MyEventsGridItemViewHolder(view);
        }

        return holder;
    }

    /**
     * A list row: poster, name, date and the share and favourite icons. Its click methods are
     * wired by the generated view binding.
     */
    class MyEventsListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shareImageView)
        ImageView shareImageView;
        @BindView(R.id.listItemBackground)
        ImageView imageView;
        @BindView(R.id.favouriteImageView)
        ImageView favouriteImageView;
        @BindView(R.id.bottomStrip)
        ConstraintLayout bottomStrip;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.eventNameTextView)
        TextView eventNameTextView;
        @BindView(R.id.eventDate)
        TextView eventDateTextView;

        MyEventsListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * getAdapterPosition is read at tap time, so after earlier removals it still finds the
         * row's current event in displayedEvents.
         */
        @OnClick(R.id.favouriteImageView)
        void favouriteClick() {
            EventInfo event = displayedEvents.get(getAdapterPosition());
            listener.toggleFavourite(event.eventCode);
        }

        @OnClick(R.id.cardView)
        void onClickItem() {
            EventInfo event = displayedEvents.get(getAdapterPosition());
            listener.openEventDetails(event.eventCode);
        }

        @OnClick(R.id.shareImageView)
        void shareClick() {
            EventInfo event = displayedEvents.get(getAdapterPosition());

            try {
                // The date is shared in its formatted form; if it cannot be parsed, the raw start
                // date is sent instead.
                listener.shareEvent(event.eventCode, event.getEventName(), event.getEventPosterUrl(), DateFormatUtils.formatDate(event.eventStartDate));
            } catch (ParseException e) {
                listener.shareEvent(event.eventCode, event.getEventName(), event.getEventPosterUrl(), event.eventStartDate);
            }

        }
    }

    /**
     * A grid row without text views. Its clicks resolve the event the same way as the list
     * holder's.
     */
    class MyEventsGridItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shareImageView)
        ImageView shareImageView;
        @BindView(R.id.listItemBackground)
        ImageView imageView;
        @BindView(R.id.favouriteImageView)
        ImageView favouriteImageView;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.bottomStrip)
        ConstraintLayout bottomStrip;

        MyEventsGridItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.favouriteImageView)
        void favouriteClick() {
            // The event is looked up at click time, after any removals, rather than captured when
            // the row was bound.
            EventInfo event = displayedEvents.get(getAdapterPosition());
            listener.toggleFavourite(event.eventCode);
        }

        @OnClick(R.id.cardView)
        void onClickItem() {
            EventInfo event = displayedEvents.get(getAdapterPosition());
            listener.openEventDetails(event.eventCode);
        }

        @OnClick(R.id.shareImageView)
        void shareClick() {
            EventInfo event = displayedEvents.get(getAdapterPosition());

            try {
                // Sends the formatted start date, or the raw one on ParseException, as in the list
                // holder.
                listener.shareEvent(event.eventCode, event.getEventName(), event.getEventPosterUrl(), DateFormatUtils.formatDate(event.eventStartDate));
            } catch (ParseException e) {
                listener.shareEvent(event.eventCode, event.getEventName(), event.getEventPosterUrl(), event.eventStartDate);
            }

        }
    }

}

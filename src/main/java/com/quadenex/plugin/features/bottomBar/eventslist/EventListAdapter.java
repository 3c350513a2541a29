/*
 * Shows events in a RecyclerView either as text rows or as poster-only grid cells, with one layout
 * for all rows at a time. setEvents stores the full list in allEvents and a working copy in
 * events; filter rebuilds events from allEvents by name, and every binding, count and click reads
 * events. Binding loads each poster with Glide, then takes a Palette swatch from the bitmap to
 * color the bottom strip, the text and the tinted share and favourite icons. Taps on a card, share
 * icon or favourite icon go back through EventListCallbacks with the tapped event's details.
 */
package com.quadenex.plugin.features.bottomBar.eventslist;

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

import androidx.annotation.NonNull;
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

import app.event.model.EventsItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.quadenex.plugin.R;
import com.quadenex.plugin.common.DateFormatUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class EventListAdapter extends RecyclerView.Adapter {
    /**
     * Row type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder. Every position reports the same code, taken from the viewType field.
     */
    public static int listViewType = 0;
    public static int gridViewType = 1;
    /**
     * Receives card, share and favourite taps from both holder types.
     */
    private EventListCallbacks listener;
    /**
     * Layout used for all rows; set by the constructor and by setViewType, and compared against
     * listViewType and gridViewType.
     */
    private int viewType;
    /**
     * Used to load icon resources and as the scope of Glide requests.
     */
    private Context context;
    /**
     * Rows currently shown, possibly narrowed by filter; holder positions index into this list.
     */
    private List<EventsItem> events = new ArrayList<>(0);
    /**
     * Every event from the last setEvents call, the source that filter draws from. Both lists hold
     * the same item objects, so a change made to an item through one list is seen through the
     * other.
     */
    private List<EventsItem> allEvents = new ArrayList<>(0);

    /**
     * Text row with name, formatted date, poster, strip and the two icons, built from the
     * event_list_item layout.
     */
    class ListItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.eventNameTextView)
        TextView eventNameTextView;
        @BindView(R.id.eventDate)
        TextView eventDateTextView;
        @BindView(R.id.listItemBackground)
        ImageView imageView;
        @BindView(R.id.bottomStrip)
        ConstraintLayout bottomStrip;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.shareImageView)
        ImageView shareImageView;
        @BindView(R.id.favouriteImageView)
        ImageView favouriteImageView;

        ListItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and hooks up the @OnClick methods through the generated
            // binding class.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.shareImageView)
        void shareClick() {
            // getAdapterPosition returns NO_POSITION (-1) while the row is being removed or is
            // waiting for layout; returning early keeps events.get from receiving -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            EventsItem currentEvent = events.get(getAdapterPosition());
            // The formatted date is shared when it parses; on ParseException the raw start date is
            // passed instead, so a bad date never blocks sharing.
            try {
                listener.onShareClick(
                        currentEvent.eventCode(),
                        currentEvent.eventName(),
                        currentEvent.eventPoster(),
                        DateFormatUtils.formatDate(currentEvent.eventStartDate())
                );
            } catch (ParseException e) {
                listener.onShareClick(
                        currentEvent.eventCode(),
                        currentEvent.eventName(),
                        currentEvent.eventPoster(),
                        currentEvent.eventStartDate()
                );
            }
        }

        /**
         * Passes the raw start date and start time unformatted, unlike shareClick.
         */
        @OnClick(R.id.favouriteImageView)
        void favouriteClick() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            EventsItem currentEvent = events.get(getAdapterPosition());
            listener.onFavouriteClick(
                    currentEvent.eventCode(),
                    currentEvent.eventName(),
                    currentEvent.eventPoster(),
                    currentEvent.eventStartDate(),
                    currentEvent.eventStartTime()
            );
        }

        /**
         * Reports only the code and name of the tapped event.
         */
        @OnClick(R.id.cardView)
        void onClickItem() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.onEventClick(events.get(getAdapterPosition()).eventCode(), events.get(getAdapterPosition()).eventName());
        }
    }

    /**
     * Poster-only cell with no text, built from the event_grid_item layout; its click handlers
     * behave the same as the text row's.
     */
    class GridItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.listItemBackground)
        ImageView imageView;
        @BindView(R.id.bottomStrip)
        ConstraintLayout bottomStrip;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.shareImageView)
        ImageView shareImageView;
        @BindView(R.id.favouriteImageView)
        ImageView favouriteImageView;

        GridItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.shareImageView)
        void shareClick() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            EventsItem currentEvent = events.get(getAdapterPosition());
            try {
                listener.onShareClick(
                        currentEvent.eventCode(),
                        currentEvent.eventName(),
                        currentEvent.eventPoster(),
                        DateFormatUtils.formatDate(currentEvent.eventStartDate())
                );
            } catch (ParseException e) {
                listener.onShareClick(
                        currentEvent.eventCode(),
                        currentEvent.eventName(),
                        currentEvent.eventPoster(),
                        currentEvent.eventStartDate()
                );
            }
        }

        @OnClick(R.id.favouriteImageView)
        void favouriteClick() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            EventsItem currentEvent = events.get(getAdapterPosition());
            listener.onFavouriteClick(
                    currentEvent.eventCode(),
                    currentEvent.eventName(),
                    currentEvent.eventPoster(),
                    currentEvent.eventStartDate(),
                    currentEvent.eventStartTime()
            );
        }

        @OnClick(R.id.cardView)
        void onClickItem() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.onEventClick(events.get(getAdapterPosition()).eventCode(), events.get(getAdapterPosition()).eventName());
        }
    }

    /**
     * The viewType given here decides which holder class onCreateViewHolder builds until
     * setViewType changes it.
     */
    EventListAdapter(Context context, EventListCallbacks listener, int viewType) {
        this.context = context;
        this.listener = listener;
        this.viewType = viewType;
    }

    /**
     * Picks the filled or outline heart by the favourite flag and tints it. SRC_ATOP keeps the
     * icon's shape, its alpha, while painting its pixels in the given color.
     */
    private void setFavouriteIcon(int vibrantColor, boolean isEventFavourite, ImageView imageView) {
        Drawable drawable;
        if (isEventFavourite)
            drawable = context.getResources().getDrawable(R.mipmap.heart_filled);
        else
            drawable = context.getResources().getDrawable(R.mipmap.heart_outline);

        // Tinting goes through a DrawableCompat wrapper so it also applies below the API level
        // where Drawable.setTint exists. mutate() keeps the tint off the state that every icon
        // loaded from the same resource shares.
        drawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(drawable, vibrantColor);
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP);
        imageView.setImageDrawable(drawable);
    }

    /**
     * Same tinting as setFavouriteIcon, applied to the share icon.
     */
    private void setShareIcon(int vibrantColor, ImageView imageView) {
        Drawable drawable = context.getResources().getDrawable(R.mipmap.share_black);
        drawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(drawable, vibrantColor);
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP);
        imageView.setImageDrawable(drawable);
    }

    /**
     * Marks an event as favourite or not and redraws only that row. The check skips an empty list
     * or an index past the end: with 5 events, index 4 updates the last row and index 5 does
     * nothing. The index is a position in the filtered list, but the item object is also in
     * allEvents, so the flag survives a later filter.
     */
    void updateFavourite(int index, boolean isEventFavourite) {
        if (events.size() > 0 && index <= events.size() - 1) {
            events.get(index).setFavourite(isEventFavourite);
            notifyItemChanged(index);
        }
    }

    // Case-insensitive match on the event name; an empty query shows every event
    void filter(String text) {
        // Because events is rebuilt from allEvents each time, both narrowing and widening a query
        // work; clearing first drops the previous matches.
        events.clear();
        if (text.isEmpty()) {
            events.addAll(allEvents);
        } else {
            // Both sides are lowercased, so the query "jazz" matches a name such as "Jazz Night"
            // or "JAZZ".
            text = text.toLowerCase();
            for (EventsItem item : allEvents) {
                if (item.eventName().toLowerCase().contains(text)) {
                    events.add(item);
                }
            }
        }
        // Filtering can remove or reorder any row, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    /**
     * Reports on the filtered list, so it returns true when a query matches nothing even though
     * allEvents has items.
     */
    boolean isEmpty() {
        return events.isEmpty();
    }


    @Override
    public int getItemCount() {
        return events.size();
    }

    /**
     * Returns the same type for every position, so all rows switch together when setViewType is
     * called.
     */
    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * Copies the given items into both lists, which also drops any active filter; the caller's
     * list itself is not kept.
     */
    void setEvents(List<EventsItem> events) {
        this.events.clear();
        this.allEvents.clear();

        this.events.addAll(events);
        this.allEvents.addAll(events);
        notifyDataSetChanged();
    }

    /**
     * The full refresh makes RecyclerView ask getItemViewType again. Since the type has changed,
     * it gets holders of the other class from its pool or from onCreateViewHolder.
     */
    void setViewType(int viewType) {
        this.viewType = viewType;
        notifyDataSetChanged();
    }

    /**
     * Dispatches on the adapter's viewType field rather than on the holder. This matches because
     * getItemViewType returned that same field when the holder was made.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EventsItem currentEvent = events.get(position);
        if (viewType == listViewType)
            bindListItem((ListItemViewHolder) holder, currentEvent);
        else if (viewType == gridViewType)
            bindGridItem((GridItemViewHolder) holder, currentEvent);
    }

    /**
     * Sets the text first, then neutral colors, then starts the poster load whose callback
     * recolors the row.
     */
    private void bindListItem(ListItemViewHolder holder, EventsItem currentEvent) {
        holder.eventNameTextView.setText(currentEvent.eventName());

        // On ParseException the raw date is shown, as sharing does.
        try {
            holder.eventDateTextView.setText(DateFormatUtils.formatDate(currentEvent.eventStartDate()));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.eventDateTextView.setText(currentEvent.eventStartDate());
        }
        // A recycled holder may still carry the crop, colors and icons of a previous poster, so
        // the row is reset to white and black. These neutral colors stay while the placeholder
        // shows.
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        holder.bottomStrip.setBackgroundColor(Color.WHITE);
        holder.eventNameTextView.setTextColor(Color.BLACK);
        holder.eventDateTextView.setTextColor(Color.BLACK);
        setShareIcon(Color.BLACK, holder.shareImageView);
        setFavouriteIcon(Color.BLACK, currentEvent.isFavourite(), holder.favouriteImageView);

        com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                .asBitmap();
        requestBuilder.load(currentEvent.eventPoster());

        // The placeholder shows while loading, and override asks Glide for a 400 by 300 bitmap
        // instead of one sized to the view.
        requestBuilder = requestBuilder.apply(new com.bumptech.glide.request.RequestOptions()
                .placeholder(R.mipmap.poster_placeholder).override(400, 300));
        requestBuilder.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // Returning false leaves the failure to Glide's usual handling for the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (resource != null) {
                    // Switches to CENTER_CROP so the real poster fills the card; the placeholder
                    // stayed centered.
                    holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.imageView.setImageBitmap(resource);

                    // generate() builds the palette synchronously on the thread that delivered
                    // this callback.
                    Palette palette = Palette.from(resource).generate();
                    Palette.Swatch vibrantSwatch = palette.getVibrantSwatch();
                    Palette.Swatch darkVibrantSwatch = palette.getDarkVibrantSwatch();
                    Palette.Swatch mutedSwatch = palette.getMutedSwatch();
                    Palette.Swatch darkMutedSwatch = palette.getDarkMutedSwatch();
                    Palette.Swatch lightVibrantSwatch = palette.getLightVibrantSwatch();
                    Palette.Swatch lightMutedSwatch = palette.getLightMutedSwatch();
                    Palette.Swatch dominantSwatch = palette.getDominantSwatch();

                    // Take the first swatch the palette produced, in order of preference
                    int vibrantColor = 0;
                    // If no swatch exists, both colors stay 0, which is fully transparent, so the
                    // strip and the text fade to clear. The icons instead turn black at alpha 200,
                    // because setAlphaComponent replaces only the alpha byte.
                    int bodyTextColor = 0;
                    if (null != vibrantSwatch) {
                        vibrantColor = vibrantSwatch.getRgb();
                        bodyTextColor = vibrantSwatch.getTitleTextColor();
                    } else if (null != mutedSwatch) {
                        vibrantColor = mutedSwatch.getRgb();
                        bodyTextColor = mutedSwatch.getTitleTextColor();
                    } else if (null != darkVibrantSwatch) {
                        vibrantColor = darkVibrantSwatch.getRgb();
                        bodyTextColor = darkVibrantSwatch.getTitleTextColor();
                    } else if (null != lightVibrantSwatch) {
                        vibrantColor = lightVibrantSwatch.getRgb();
                        bodyTextColor = lightVibrantSwatch.getTitleTextColor();
                    } else if (null != lightMutedSwatch) {
                        vibrantColor = lightMutedSwatch.getRgb();
                        bodyTextColor = lightMutedSwatch.getTitleTextColor();
                    } else if (null != darkMutedSwatch) {
                        vibrantColor = darkMutedSwatch.getRgb();
                        bodyTextColor = darkMutedSwatch.getTitleTextColor();
                    } else if (null != dominantSwatch) {
                        vibrantColor = dominantSwatch.getRgb();
                        bodyTextColor = dominantSwatch.getTitleTextColor();
                    }

                    // Alpha 200 of 255 is about 78% opaque; for example, a white title color
                    // 0xFFFFFFFF becomes 0xC8FFFFFF.
                    int primaryColor = ColorUtils.setAlphaComponent(bodyTextColor, 200);

                    // Each animator finds setBackgroundColor or setTextColor by property name and
                    // fades from white to the target color over one second. The date uses alpha
                    // 126, roughly half opaque.
                    ObjectAnimator.ofObject(holder.bottomStrip, "backgroundColor", new ArgbEvaluator(), Color.WHITE, vibrantColor).setDuration(1000).start();
                    ObjectAnimator.ofObject(holder.eventNameTextView, "textColor", new ArgbEvaluator(), Color.WHITE, bodyTextColor).setDuration(1000).start();
                    ObjectAnimator.ofObject(holder.eventDateTextView, "textColor", new ArgbEvaluator(), Color.WHITE, ColorUtils.setAlphaComponent(bodyTextColor, 126)).setDuration(1000).start();

                    setShareIcon(primaryColor, holder.shareImageView);
                    setFavouriteIcon(primaryColor, currentEvent.isFavourite(), holder.favouriteImageView);
                }
                // Returning false lets Glide also hand the bitmap to the target below, which sets
                // it on the same ImageView.
                return false;
            }
        });
        // Glide tracks the request on the ImageView, so rebinding a recycled holder replaces that
        // view's earlier load.
        requestBuilder.into(new BitmapImageViewTarget(holder.imageView));
    }

    /**
     * Works like bindListItem but has no text to set. It requests a 300 by 300 bitmap, uses FIT_XY
     * scaling, which stretches the poster to the cell, tints the icons at alpha 150 and animates
     * only the strip.
     */
    private void bindGridItem(GridItemViewHolder holder, EventsItem currentEvent) {
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        holder.bottomStrip.setBackgroundColor(Color.WHITE);
        setShareIcon(Color.BLACK, holder.shareImageView);
        setFavouriteIcon(Color.BLACK, currentEvent.isFavourite(), holder.favouriteImageView);

        com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                .asBitmap();
        requestBuilder.load(currentEvent.eventPoster());

        requestBuilder = requestBuilder.apply(new com.bumptech.glide.request.RequestOptions()
                .placeholder(R.mipmap.poster_placeholder).override(300, 300));
        requestBuilder.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (resource != null) {
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    holder.imageView.setImageBitmap(resource);

                    Palette palette = Palette.from(resource).generate();
                    Palette.Swatch vibrantSwatch = palette.getVibrantSwatch();
                    Palette.Swatch darkVibrantSwatch = palette.getDarkVibrantSwatch();
                    Palette.Swatch mutedSwatch = palette.getMutedSwatch();
                    Palette.Swatch darkMutedSwatch = palette.getDarkMutedSwatch();
                    Palette.Swatch lightVibrantSwatch = palette.getLightVibrantSwatch();
                    Palette.Swatch lightMutedSwatch = palette.getLightMutedSwatch();
                    Palette.Swatch dominantSwatch = palette.getDominantSwatch();

                    // Take the first swatch the palette produced, in order of preference
                    int vibrantColor = 0;
                    int bodyTextColor = 0;
                    if (null != vibrantSwatch) {
                        vibrantColor = vibrantSwatch.getRgb();
                        bodyTextColor = vibrantSwatch.getTitleTextColor();
                    } else if (null != mutedSwatch) {
                        vibrantColor = mutedSwatch.getRgb();
                        bodyTextColor = mutedSwatch.getTitleTextColor();
                    } else if (null != darkVibrantSwatch) {
                        vibrantColor = darkVibrantSwatch.getRgb();
                        bodyTextColor = darkVibrantSwatch.getTitleTextColor();
                    } else if (null != lightVibrantSwatch) {
                        vibrantColor = lightVibrantSwatch.getRgb();
                        bodyTextColor = lightVibrantSwatch.getTitleTextColor();
                    } else if (null != lightMutedSwatch) {
                        vibrantColor = lightMutedSwatch.getRgb();
                        bodyTextColor = lightMutedSwatch.getTitleTextColor();
                    } else if (null != darkMutedSwatch) {
                        vibrantColor = darkMutedSwatch.getRgb();
                        bodyTextColor = darkMutedSwatch.getTitleTextColor();
                    } else if (null != dominantSwatch) {
                        vibrantColor = dominantSwatch.getRgb();
                        bodyTextColor = dominantSwatch.getTitleTextColor();
                    }

                    // 150 of 255 is about 59% opaque, lighter than the text row's 200.
                    int primaryColor = ColorUtils.setAlphaComponent(bodyTextColor, 150);

                    ObjectAnimator.ofObject(holder.bottomStrip, "backgroundColor", new ArgbEvaluator(), Color.WHITE, vibrantColor).setDuration(1000).start();

                    setShareIcon(primaryColor, holder.shareImageView);
                    setFavouriteIcon(primaryColor, currentEvent.isFavourite(), holder.favouriteImageView);
                }

                // As in the text row, the target still receives the bitmap.
                return false;
            }
        });
        requestBuilder.into(new BitmapImageViewTarget(holder.imageView));
    }

    /**
     * Inflates with attachToRoot false because RecyclerView adds the row itself; the parent is
     * still passed so that the layout's params resolve against it.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == listViewType) {
            holder = new ListItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.event_list_item, parent, false));
        } else if (viewType == gridViewType) {
            holder = new GridItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.event_grid_item, parent, false));
        }

        return holder;
    }
}

/*
 * Shows a list of box-office entries as rows, each with a name and an optional icon that Glide
 * loads. Data arrives through setBoxOffices, which replaces the list and redraws every row.
 * onBindViewHolder then reads each entry by position. ButterKnife binds each holder's views when
 * the holder is built. A tap goes through boxOfficeClick to the shared ItemClickListener, which
 * receives the row's adapter position.
 */
package com.quadenex.plugin.features.eventsdetail.eventfragments.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.event.model.BoxOfficeItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quadenex.plugin.R;

import java.util.ArrayList;
import java.util.List;

public class BoxOfficeAdapter extends RecyclerView.Adapter<BoxOfficeAdapter.BoxOfficeViewHolder> {

	/**
	 * The adapter owns this list, and it starts empty, so getItemCount returns 0 until
	 * setBoxOffices is called. Entries are copied in, so a later change to the caller's list shows
	 * only after it is passed in again.
	 */
	private List<BoxOfficeItem> boxOffices = new ArrayList<>(0);
	ItemClickListener listener;
	private Context context;

	public BoxOfficeAdapter(ItemClickListener listener, Context context) {
		this.listener = listener;
		// Used only to start Glide requests in onBindViewHolder.
		this.context = context;
	}

	@Override
	public BoxOfficeAdapter.BoxOfficeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View boxOfficeView =
				LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_box_office_item, parent, false);

		return new BoxOfficeViewHolder(boxOfficeView);
	}

	@Override public void onBindViewHolder(final BoxOfficeViewHolder holder, int position) {
		// position must lie within boxOffices, or get throws IndexOutOfBoundsException.
		final BoxOfficeItem boxOffice = boxOffices.get(position);

		holder.boxOfficeName.setText(boxOffice.boxOfficeName());

		// TextUtils.isEmpty counts both null and "" as no icon, so both take the clearing branch.
		if (!TextUtils.isEmpty(boxOffice.boxOfficeIconUrl())) {

			RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
			requestBuilder.load(boxOffice.boxOfficeIconUrl());
			// The bitmap arrives asynchronously. Scale type switches to FIT_CENTER only once the
			// bitmap is actually set. The target belongs to the view, so binding the holder again
			// cancels a load still under way.
			requestBuilder.into(new BitmapImageViewTarget(holder.boxOfficeImg) {
				@Override
				public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
					holder.boxOfficeImg.setImageBitmap(resource);
					holder.boxOfficeImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
				}
			});
		} else {
			// Cancels a load still under way and clears the icon that the row showed before.
			Glide.with(context).clear(holder.boxOfficeImg);
			holder.boxOfficeImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		}
	}

	/**
	 * The argument must not be null, since addAll throws on null. Passing 3 items after 5 leaves
	 * getItemCount at 3, and notifyDataSetChanged rebinds every visible row.
	 */
	public void setBoxOffices(List<BoxOfficeItem> boxOffices) {
		this.boxOffices.clear();
		this.boxOffices.addAll(boxOffices);
		notifyDataSetChanged();
	}

	@Override public int getItemCount() {
		return boxOffices.size();
	}

	/**
	 * An inner, non-static class, so each holder can reach the adapter's listener field.
	 */
	public class BoxOfficeViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.boxOfficeName)
		TextView boxOfficeName;
		@BindView(R.id.boxOfficeImg)
		ImageView boxOfficeImg;

		public BoxOfficeViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		@OnClick(R.id.boxGridItem)
		void boxOfficeClick() {
			// getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row's place is
			// unknown, for example while it is being removed. The listener receives that value as
			// it is.
			listener.onItemClick(getAdapterPosition());
		}
	}
}

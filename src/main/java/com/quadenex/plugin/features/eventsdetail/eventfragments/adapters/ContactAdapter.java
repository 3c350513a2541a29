/*
 * Lists contacts as rows, each with a name and either a round avatar that Glide loads or a
 * first-letter placeholder on grey. setContacts replaces the list and redraws every row. For each
 * row, onBindViewHolder picks one of two branches and sets the visibility of the image, the grey
 * background and the letter view. Taps reach the ItemClickListener through contactClick, with the
 * row's adapter position.
 */
package com.quadenex.plugin.features.eventsdetail.eventfragments.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.event.model.ContactsItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.quadenex.plugin.R;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {
	private List<ContactsItem> contacts = new ArrayList<>(0);
	private Context context;
	private ItemClickListener listener;

	public ContactAdapter(ItemClickListener listener, Context context) {
		this.listener = listener;
		this.context = context;
	}

	@Override
	public ContactAdapter.ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View contactView =
				LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_list_item, parent, false);

		return new ContactViewHolder(contactView);
	}

	@Override public void onBindViewHolder(final ContactViewHolder holder, int position) {
		ContactsItem contactsItem = contacts.get(position);

		holder.contactName.setText(contactsItem.contactName());

		// Both branches set all three visibilities because holders are reused. A row that showed a
		// letter before may now need the avatar, or the reverse.
		if (contactsItem.contactAvatar() != null && !contactsItem.contactAvatar().isEmpty()) {
			holder.contactImageView.setVisibility(View.VISIBLE);
			holder.greyBackground.setVisibility(View.GONE);
			holder.letterIndicatorTextView.setVisibility(View.GONE);
			RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
			requestBuilder.load(contactsItem.contactAvatar());
			// skipMemoryCache(true) skips Glide's memory cache for this request. centerCrop with
			// override(100, 100) decodes the avatar to a 100 by 100 pixel bitmap before it is
			// shaped into a circle.
			requestBuilder.skipMemoryCache(true).apply(new RequestOptions().centerCrop().override(100, 100))
					.into(new BitmapImageViewTarget(holder.contactImageView) {
				@Override
				protected void setResource(Bitmap resource) {
					RoundedBitmapDrawable circularBitmapDrawable =
							RoundedBitmapDrawableFactory.create(context.getResources(), resource);
					circularBitmapDrawable.setCircular(true);
					holder.contactImageView.setBackground(circularBitmapDrawable);
				}
			});
		} else {
			// No avatar: show the first letter of the name on a grey background
			holder.contactImageView.setVisibility(View.INVISIBLE);
			holder.greyBackground.setVisibility(View.VISIBLE);
			holder.letterIndicatorTextView.setVisibility(View.VISIBLE);
			// The name must have at least one character, or substring throws
			// StringIndexOutOfBoundsException. For "Ana" the letter shown is "A".
			holder.letterIndicatorTextView.setText(contactsItem.contactName().substring(0, 1));
		}
	}

	/**
	 * The argument must not be null. Its entries are copied into the adapter's list, and every row
	 * is then rebound.
	 */
	public void setContacts(List<ContactsItem> contacts) {
		this.contacts.clear();
		this.contacts.addAll(contacts);
		notifyDataSetChanged();
	}

	@Override public int getItemCount() {
		return contacts.size();
	}

	public class ContactViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.contactName)
		TextView contactName;
		@BindView(R.id.letterIndicatorTextView)
		TextView letterIndicatorTextView;
		@BindView(R.id.contactImageView)
		ImageView contactImageView;
		@BindView(R.id.greyBackground)
		View greyBackground;

		public ContactViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		@OnClick(R.id.contactListItem)
		void contactClick() {
			// As in the other adapters, the position may be NO_POSITION (-1) if the row is being
			// removed when it is tapped.
			listener.onItemClick(getAdapterPosition());
		}
	}
}

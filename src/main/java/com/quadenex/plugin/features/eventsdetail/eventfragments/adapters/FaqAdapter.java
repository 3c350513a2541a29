/*
 * Shows question and answer pairs in a list, with a divider under every row except the last.
 * setFaqs replaces the list and redraws every row. No click handling is attached.
 */
package com.quadenex.plugin.features.eventsdetail.eventfragments.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.event.model.FaqItem;

import com.quadenex.plugin.R;

import java.util.ArrayList;
import java.util.List;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {

	/**
	 * Starts empty and is owned by the adapter. setFaqs copies entries in rather than keeping the
	 * caller's list.
	 */
	private List<FaqItem> faqs = new ArrayList<>(0);

	@Override public FaqAdapter.FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View faqView =
				LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_list_item, parent, false);

		return new FaqViewHolder(faqView);
	}

	@Override public void onBindViewHolder(final FaqViewHolder holder, int position) {
		FaqItem faqItem = faqs.get(position);
		holder.faqQuestion.setText(faqItem.faqQuestion());
		holder.faqAnswer.setText(faqItem.faqAnswer());
		// The last item has no divider below it
		if (position == faqs.size() - 1){
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}
	}

	@Override public int getItemCount() {
		return faqs.size();
	}

	/**
	 * The argument must not be null, because addAll throws on null.
	 */
	public void setFaqs(List<FaqItem> faqs) {
		this.faqs.clear();
		this.faqs.addAll(faqs);
		notifyDataSetChanged();
	}

	public class FaqViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.faqQuestion)
		TextView faqQuestion;
		@BindView(R.id.faqAnswer)
		TextView faqAnswer;
		@BindView(R.id.divider)
		View divider;

		public FaqViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}

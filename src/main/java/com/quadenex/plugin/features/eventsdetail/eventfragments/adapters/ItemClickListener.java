/*
 * Callback the adapters call with the adapter position of a tapped row.
 */
package com.quadenex.plugin.features.eventsdetail.eventfragments.adapters;

public interface ItemClickListener {
	void onItemClick(int position);
}

/*
 * Callbacks through which the presenter shows a promo or hides the ad area.
 */
package com.quadenex.plugin.features.bottomBar;

import app.event.model.PromoItem;

public interface BottomBarView {
	public void showAd(PromoItem promoItem);
	void hideAd();
}

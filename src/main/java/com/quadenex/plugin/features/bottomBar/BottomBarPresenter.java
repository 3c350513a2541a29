package com.quadenex.plugin.features.bottomBar;

/**
 * loadAd answers through BottomBarView.showAd or hideAd.
 */
public interface BottomBarPresenter {

	public void loadAd();

	// Drops a promo request still in flight, so a destroyed screen gets no answer.
	public void stop();
}

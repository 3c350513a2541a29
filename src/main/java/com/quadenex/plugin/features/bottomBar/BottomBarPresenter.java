package com.quadenex.plugin.features.bottomBar;

/**
 * loadAd answers through BottomBarView.showAd or hideAd.
 */
public interface BottomBarPresenter {

	public void loadAd();
}

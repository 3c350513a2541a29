package com.quadenex.plugin.features.bottomBar;

import app.event.model.PromoItem;

import core.backend.api.network.ApiService;

/**
 * Loads the promo and reports the result to the view.
 */
public class BottomBarPresenterImpl implements BottomBarPresenter {

	private BottomBarView view;

	private ApiService apiService;

	public BottomBarPresenterImpl(BottomBarView view, ApiService apiService) {
		this.view = view;
		this.apiService = apiService;
	}

	@Override
	public void loadAd() {
		this.apiService.getPromo("bearer jxc}&(3pw}-_?j5.!@{YqF[,sSGXmxDUss|-:oTP3h'+om'7-J3~*(&7<6<u*b").i(io.reactivex.n.a_2.a())
			.d(io.reactivex.i.b.a_2.a())
			.a(new io.reactivex.l.a_2<PromoItem>() {
				@Override
				public void a() {

				}

				// Any load error hides the banner and brings back the navigation bar.
				@Override
				public void onError(Throwable ex) {
					BottomBarPresenterImpl.this.view.hideAd();
				}

				@Override
				public void onNext(PromoItem promoItem) {
					// An ad needs a title, a description and an external URL. If any one is null,
					// the banner is hidden instead.
					if (promoItem.title() != null && promoItem.description() != null && promoItem.externalUrl() != null) {
						BottomBarPresenterImpl.this.view.showAd(promoItem);
					} else {
						BottomBarPresenterImpl.this.view.hideAd();
					}
				}
			});
	}
}

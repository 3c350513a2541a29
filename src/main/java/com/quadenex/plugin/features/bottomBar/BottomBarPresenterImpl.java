/*
 * Fetches one promo on an IO thread and delivers the result to the view on the main thread, where
 * it is shown or the ad area is hidden. Each request is held in a CompositeDisposable so that stop
 * can cancel any still in flight.
 */
package com.quadenex.plugin.features.bottomBar;

import app.event.model.PromoItem;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import core.backend.api.network.ApiService;

public class BottomBarPresenterImpl implements BottomBarPresenter {

	private BottomBarView view;

	private ApiService apiService;

	private final CompositeDisposable requests = new CompositeDisposable();

	public BottomBarPresenterImpl(BottomBarView view, ApiService apiService) {
		this.view = view;
		this.apiService = apiService;
	}

	@Override
	public void loadAd() {
		requests.add(this.apiService.getPromo("bearer jxc}&(3pw}-_?j5.!@{YqF[,sSGXmxDUss|-:oTP3h'+om'7-J3~*(&7<6<u*b").subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeWith(new DisposableObserver<PromoItem>() {
				@Override
				public void onComplete() {

				}

				@Override
				public void onError(Throwable ex) {
					BottomBarPresenterImpl.this.view.hideAd();
				}

				@Override
				public void onNext(PromoItem promoItem) {
					// A promo missing its title, description or external URL is handled like a
					// failure, and the ad area is hidden.
					if (promoItem.title() != null && promoItem.description() != null && promoItem.externalUrl() != null) {
						BottomBarPresenterImpl.this.view.showAd(promoItem);
					} else {
						BottomBarPresenterImpl.this.view.hideAd();
					}
				}
			}));
	}

	@Override
	public void stop() {
		// clear disposes pending requests but keeps the container usable, so loadAd can still run
		// afterwards.
		requests.clear();
	}
}

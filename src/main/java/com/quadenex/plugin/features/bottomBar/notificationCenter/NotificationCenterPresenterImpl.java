/*
 * Fetches the notification center from ApiService on the IO scheduler and delivers it on the
 * Android main thread. Each result is mapped to one of three view states: empty, list or error.
 */
package com.quadenex.plugin.features.bottomBar.notificationCenter;

import core.backend.api.network.ApiService;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.event.model.NotificationCenter;

import com.quadenex.plugin.common.sharedpreferences.UserPreferences;

public class NotificationCenterPresenterImpl implements NotificationCenterPresenter {
    private NotificationCenterView view;
    private ApiService service;

    public NotificationCenterPresenterImpl(NotificationCenterView view, UserPreferences preferences, ApiService service) {
        this.view = view;
        this.service = service;
    }

    @Override
    public void loadNotifications() {
        service.getNotifications("bearer YOUR_API_TOKEN")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<NotificationCenter>() {
                    @Override public void onComplete() { }

                    @Override public void onNext(NotificationCenter notificationCenter) {
                        // An empty notifications list selects showEmpty rather than an empty list
                        // screen.
                        if (notificationCenter.notifications().isEmpty()) {
                            view.showEmpty();
                        } else{
                            view.showNotifications(notificationCenter);
                        }
                    }

                    @Override public void onError(Throwable e) {
                        // Any error from the call leads to the same showError, with no detail
                        // passed on.
                        view.showError();
                    }
                });
    }
}

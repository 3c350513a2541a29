/*
 * Fetches event details for a code from EventApiService and passes the outcome to an
 * EventDetailsView. The request runs on RxJava's io scheduler, and the callbacks run on the
 * Android main thread, so the view is touched only there. Each emitted response goes to showEvent,
 * and any error becomes showError with one of two fixed messages.
 */
package com.quadenex.plugin.features.eventsdetail;

import android.util.Log;
import io.reactivex.observers.DisposableObserver;

import app.event.data.api.EventApiService;
import app.event.model.EventDetailsResponse;

import com.quadenex.plugin.common.exceptions.NoInternetNetworkException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EventDetailsPresenter implements EventDetailsLoader {

    private EventApiService eventService;
    EventDetailsView view;

    public EventDetailsPresenter(EventDetailsView eventView, EventApiService eventService) {
        this.view = eventView;
        this.eventService = eventService;
    }

    @Override
    public void loadEvent(String eventCode) {
        // Sends the endpoint path, an authorization value and the event code.
        eventService.getEventDetails("v2/eventDetails.php", "bearer YOUR_API_TOKEN", eventCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<EventDetailsResponse>() {
                    @Override
                    public void onComplete() {
                        Log.i("onComplete", "onComplete: ");
                    }

                    @Override
                    public void onNext(EventDetailsResponse event) {
                        view.showEvent(event);
                        Log.i("ONNEXT", "onNext: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A NoInternetNetworkException gives the no-connection message; every
                        // other error gives the generic one.
                        if (e instanceof NoInternetNetworkException) {
                            view.showError("No internet connection.");
                        } else {
                            view.showError("Oops! Something went wrong.");
                        }
                    }
                });
    }
}

/*
 * Supplies the bottom-bar presenter and API service. The view given at construction becomes the
 * presenter's callback target, and ServiceFactory builds the service from the client and the
 * context's resources.
 */
package com.quadenex.plugin.features.bottomBar;

import android.content.Context;

import network.client.api.core.Client;
import core.backend.api.network.ApiService;
import app.event.data.network.ServiceFactory;

public class BottomBarModule {

	private BottomBarView view;

	public BottomBarModule(BottomBarView view) {
		this.view = view;
	}

	public BottomBarPresenter providePresenter(ApiService apiService) {
		return new BottomBarPresenterImpl(view, apiService);
	}

	public ApiService provideApiService(Client client, Context context) {
		return ServiceFactory.createService(ApiService.class, client, context.getResources());
	}

}

package com.quadenex.plugin.features.bottomBar.notificationCenter.di;

import android.content.Context;

import network.client.api.core.Client;
import core.backend.api.network.ApiService;
import app.event.data.network.ServiceFactory;

import com.quadenex.plugin.common.sharedpreferences.UserPreferences;
import com.quadenex.plugin.features.bottomBar.notificationCenter.NotificationCenterPresenter;
import com.quadenex.plugin.features.bottomBar.notificationCenter.NotificationCenterPresenterImpl;
import com.quadenex.plugin.features.bottomBar.notificationCenter.NotificationCenterView;

/**
 * Provides instances of the objects in the "notification center" package.
 */
public class NotificationCenterModule {
  /**
   * This view is fixed at construction and is shared by every presenter this module creates.
   */
  private NotificationCenterView view;

  public NotificationCenterModule(NotificationCenterView view) {
    this.view = view;
  }

  /**
   * Creates an instance of the presenter for the application's notification center.
   *
   *
   * @param userPreferences Used to set and get shared preferences.
   * @param apiService      Service passed to the presenter.
   * @return NotificationCenterPresenter The presenter of the "notification center" module.
   */
  public NotificationCenterPresenter providePresenter(
          UserPreferences userPreferences,
          ApiService apiService) {
    // Every call creates a new presenter, but each one gets the same view.
    return new NotificationCenterPresenterImpl(view, userPreferences, apiService);
  }

  /** Creates the service passed to the presenter. */
  public ApiService provideApiService(Client apiClient, Context context) {
    // The service is built from the ApiService interface, the api client and the context's resources. The
    // context itself is not kept.
    return ServiceFactory.createService(ApiService.class, apiClient,
            context.getResources());
  }
}

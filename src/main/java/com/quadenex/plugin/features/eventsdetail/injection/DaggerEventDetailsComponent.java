/*
 * Builds the object graph for the event details screen and fills an EventDetailsActivity with a
 * loader and an analytics tracker. The builder requires an EventDetailsModule and an AppComponent
 * before build. initialize then wires providers that fetch the client and context from
 * AppComponent, make an EventApiService through the module and make the loader from that service.
 * Both the service and the loader are wrapped in DoubleCheck, so each is created once per
 * component and reused by every inject call.
 */
package com.quadenex.plugin.features.eventsdetail.injection;

import android.content.Context;

import network.client.api.core.Client;
import app.event.data.api.EventApiService;

import com.quadenex.plugin.common.di.AppComponent;
import com.quadenex.plugin.features.eventsdetail.EventDetailsActivity;
import com.quadenex.plugin.features.eventsdetail.EventDetailsActivityInjector;
import com.quadenex.plugin.features.eventsdetail.EventDetailsLoader;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEventDetailsComponent implements EventDetailsComponent {
  private ClientProvider clientProvider;

  private ContextProvider contextProvider;

  private Provider<EventApiService> apiServiceProvider;

  private Provider<EventDetailsLoader> presenterProvider;

  /**
   * Kept so the tracker can be asked for again on each inject rather than being stored here.
   */
  private AppComponent appComponent;

  private DaggerEventDetailsComponent(EventDetailsComponentBuilder builder) {
    initialize(builder);
  }

  public static EventDetailsComponentBuilder builder() {
    return new EventDetailsComponentBuilder();
  }

  /**
   * Order matters here. The client and context providers must exist before EventApiServiceFactory
   * wraps them, and apiServiceProvider must exist before the presenter factory takes it.
   */
  private void initialize(final EventDetailsComponentBuilder builder) {
    this.clientProvider = new ClientProvider(builder.appComponent);
    this.contextProvider = new ContextProvider(builder.appComponent);
    // DoubleCheck creates the service on the first get, with locking, and returns that same
    // instance on later gets.
    this.apiServiceProvider =
        DoubleCheck.provider(
            EventApiServiceFactory.create(
                builder.eventDetailsModule, clientProvider, contextProvider));
    this.presenterProvider =
        DoubleCheck.provider(
            EventDetailsPresenterFactory.create(builder.eventDetailsModule, apiServiceProvider));
    this.appComponent = builder.appComponent;
  }

  /**
   * The loader comes from the DoubleCheck provider, so repeated injects share one loader; a null
   * tracker from AppComponent throws NullPointerException with the message below.
   */
  private EventDetailsActivity injectActivity(EventDetailsActivity instance) {
    EventDetailsActivityInjector.injectEventLoader(instance, presenterProvider.get());
    EventDetailsActivityInjector.injectAnalyticsTracker(
        instance, Preconditions.checkNotNull(appComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(EventDetailsActivity activity) {
    injectActivity(activity);
  }

  public static final class EventDetailsComponentBuilder {
    private EventDetailsModule eventDetailsModule;

    private AppComponent appComponent;

    private EventDetailsComponentBuilder() {}

    /**
     * Null is rejected here, so build's null check fails only when this setter was never called.
     */
    public EventDetailsComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both dependencies must be set first; the IllegalStateException names the missing one.
     */
    public EventDetailsComponent build() {
      if (eventDetailsModule == null) {
        throw new IllegalStateException(
            EventDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEventDetailsComponent(this);
    }

    public EventDetailsComponentBuilder eventDetailsModule(EventDetailsModule eventDetailsModule) {
      this.eventDetailsModule = Preconditions.checkNotNull(eventDetailsModule);
      return this;
    }
  }

  /**
   * Defers the lookup: the context is fetched from AppComponent on each get, not at construction,
   * and a null one throws NullPointerException.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.getContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same rule as ContextProvider, applied to the Client.
   */
  private static class ClientProvider implements Provider<Client> {
    private final AppComponent appComponent;

    ClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Client get() {
      return Preconditions.checkNotNull(appComponent.getClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

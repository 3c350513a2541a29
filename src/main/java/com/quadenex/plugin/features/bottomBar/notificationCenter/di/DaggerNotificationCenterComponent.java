/*
 * Wires the notification center fragment's presenter. The Builder takes a NotificationCenterModule
 * and the application component, and build() will not go on until both are set. initialize chains
 * providers: the app component supplies UserPreferences, Client and Context, the module turns
 * client and context into an ApiService, and the module then turns preferences and service into
 * the presenter. The service and presenter providers are wrapped in DoubleCheck, so each is
 * created once per component, on first use. inject hands that presenter to the fragment through
 * NotificationCenterFragmentInjector.
 */
package com.quadenex.plugin.features.bottomBar.notificationCenter.di;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import android.content.Context;

import network.client.api.core.Client;
import core.backend.api.network.ApiService;

import com.quadenex.plugin.common.di.AppComponent;
import com.quadenex.plugin.common.sharedpreferences.UserPreferences;
import com.quadenex.plugin.features.bottomBar.notificationCenter.NotificationCenterFragment;
import com.quadenex.plugin.features.bottomBar.notificationCenter.NotificationCenterFragmentInjector;
import com.quadenex.plugin.features.bottomBar.notificationCenter.NotificationCenterPresenter;

/**
 * Provide methods/classes/properties to the "notification center" package in the application.
 */

public final class DaggerNotificationCenterComponent implements NotificationCenterComponent {
  private SharedPreferencesProvider sharedPreferencesProvider;

  private ClientProvider clientProvider;

  private ContextProvider contextProvider;

  /**
   * Wrapped in DoubleCheck, so the module's provideApiService runs on the first get and every
   * later get on this component returns that same service.
   */
  private Provider<ApiService> apiServiceProvider;

  /**
   * Also memoized, so every fragment injected through one component receives the same presenter,
   * built around the single view held by the module.
   */
  private Provider<NotificationCenterPresenter> presenterProvider;

  private DaggerNotificationCenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: apiServiceProvider is built from clientProvider and contextProvider, and
   * presenterProvider is built from apiServiceProvider, so each must exist before the next is
   * created.
   */
  private void initialize(final Builder builder) {

    // These three adapters only keep the application component and query it on each get, so
    // nothing is read from it while the component is being built.
    this.sharedPreferencesProvider =
        new SharedPreferencesProvider(builder.applicationComponent);

    this.clientProvider = new ClientProvider(builder.applicationComponent);

    this.contextProvider = new ContextProvider(builder.applicationComponent);

    this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(
      builder.notificationCenterModule,
      clientProvider,
      contextProvider));

    this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(
      builder.notificationCenterModule,
      sharedPreferencesProvider,
      apiServiceProvider));
  }

  private NotificationCenterFragment injectMembers(NotificationCenterFragment instance) {
    // The first call here is what actually creates the ApiService and presenter and reads
    // UserPreferences, Client and Context from the application component.
    NotificationCenterFragmentInjector.setPresenter(instance, presenterProvider.get());

    return instance;
  }

  @Override
  public void inject(NotificationCenterFragment notificationCenterFragment) {
    injectMembers(notificationCenterFragment);
  }

  private static class SharedPreferencesProvider implements Provider<UserPreferences> {
    private final AppComponent appComponent;

    SharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      // Preconditions.checkNotNull throws a NullPointerException with this message when the
      // application component returns null. The check repeats on every get, and the client and
      // context adapters below do the same.
      return Preconditions.checkNotNull(appComponent.getUserPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ClientProvider implements Provider<Client> {
    private final AppComponent appComponent;

    ClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Client get() {
      return Preconditions.checkNotNull(appComponent.getClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both the module and the application component are required. The setters pass their argument to
   * Preconditions.checkNotNull before storing it.
   */
  public static final class Builder {
    private NotificationCenterModule notificationCenterModule;

    private AppComponent applicationComponent;

    private Builder() {
    }

    public NotificationCenterComponent build() {
      // Missing values are detected only here, as an IllegalStateException naming the unset type.
      // A null passed to a setter fails earlier, inside that setter.
      if (notificationCenterModule == null) {
        throw new IllegalStateException(NotificationCenterModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationCenterComponent(this);
    }

    public Builder notificationCenterModule(NotificationCenterModule notificationCenterModule) {
      Preconditions.checkNotNull(notificationCenterModule);
      this.notificationCenterModule = notificationCenterModule;
      return this;
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}

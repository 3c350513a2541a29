package com.quadenex.plugin.features.bottomBar.notificationCenter.di;

import android.content.Context;

import c.b.a.b.h;
import c.b.a.b.i;

import com.quadenex.plugin.common.di.AppComponent;
import com.quadenex.plugin.common.sharedpreferences.UserPreferences;
import com.quadenex.plugin.features.bottomBar.notificationCenter.NotificationCenterFragment;
import com.quadenex.plugin.features.bottomBar.notificationCenter.NotificationCenterFragment_MembersInjector;
import com.quadenex.plugin.features.bottomBar.notificationCenter.NotificationCenterPresenter;

/**
 * Provide methods/classes/properties to the "notification center" package in the application.
 */

public final class DaggerNotificationCenterComponent implements NotificationCenterComponent {
  /**
   * Each of these three providers reads its dependency from the application component again on
   * every get() call.
   */
  private SharedPreferencesProvider sharedPreferencesProvider;

  private HandleProvider handleProvider;

  private ContextProvider contextProvider;

  private e.a.a_2<i> libraryProvider;

  private e.a.a_2<NotificationCenterPresenter> presenterProvider;

  private DaggerNotificationCenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: libraryProvider is built from handleProvider and contextProvider, and
   * presenterProvider is built from libraryProvider, so each must exist before the next is
   * created.
   */
  private void initialize(final Builder builder) {

    this.sharedPreferencesProvider =
        new SharedPreferencesProvider(builder.applicationComponent);

    this.handleProvider = new HandleProvider(builder.applicationComponent);

    this.contextProvider = new ContextProvider(builder.applicationComponent);

    this.libraryProvider = d.a.a_2.a(LibraryFactory.create(
      builder.notificationCenterModule,
      handleProvider,
      contextProvider));

    this.presenterProvider = d.a.a_2.a(PresenterFactory.create(
      builder.notificationCenterModule,
      sharedPreferencesProvider,
      libraryProvider));
  }

  /**
   * Only the presenter is set. The fragment receives whatever presenterProvider returns at the
   * moment of injection.
   */
  private NotificationCenterFragment injectMembers(NotificationCenterFragment instance) {
    NotificationCenterFragment_MembersInjector.setPresenter(instance, presenterProvider.get());

    return instance;
  }

  @Override
  public void inject(NotificationCenterFragment notificationCenterFragment) {
    injectMembers(notificationCenterFragment);
  }

  private static class SharedPreferencesProvider implements e.a.a_2<UserPreferences> {
    private final AppComponent appComponent;

    SharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      UserPreferences userPreferences = appComponent.getUserPreferences();
      d.a.d_2.c(userPreferences, "Cannot return null from a non-@Nullable component method");
      return userPreferences;
    }
  }

  private static class HandleProvider implements e.a.a_2<h> {
    private final AppComponent appComponent;

    HandleProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public h get() {
      h client = appComponent.getClient();
      d.a.d_2.c(client, "Cannot return null from a non-@Nullable component method");
      return client;
    }
  }

  private static class ContextProvider implements e.a.a_2<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      Context context = appComponent.getContext();
      d.a.d_2.c(context, "Cannot return null from a non-@Nullable component method");
      return context;
    }
  }

  /**
   * Both the module and the application component are required. The setters pass their argument to
   * d.a.d_2.b before storing it.
   */
  public static final class Builder {
    private NotificationCenterModule notificationCenterModule;

    private AppComponent applicationComponent;

    private Builder() {
    }

    /**
     * The checks run in order, so when both values are missing only the module is named in the
     * exception.
     */
    public NotificationCenterComponent build() {
      if (notificationCenterModule == null) {
        throw new IllegalStateException(NotificationCenterModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationCenterComponent(this);
    }

    public Builder notificationCenterModule(NotificationCenterModule notificationCenterModule) {
      d.a.d_2.b(notificationCenterModule);
      this.notificationCenterModule = notificationCenterModule;
      return this;
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      d.a.d_2.b(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}

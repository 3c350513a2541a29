package com.quadenex.plugin.features.bottomBar.myevents.injection;

import com.quadenex.plugin.common.sharedpreferences.UserPreferences;
import com.quadenex.plugin.features.bottomBar.myevents.MyEventsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Reads the preferences provider on every get and builds a new presenter through MyEventsModule,
 * with no caching here. Despite its name, presenterProvider supplies UserPreferences.
 */
public final class MyEventsPresenterFactory implements Factory<MyEventsPresenter> {
  private final MyEventsModule module;

  private final Provider<UserPreferences> presenterProvider;

  public MyEventsPresenterFactory(MyEventsModule module,
      Provider<UserPreferences> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MyEventsPresenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static MyEventsPresenterFactory create(MyEventsModule module,
      Provider<UserPreferences> presenterProvider) {
    return new MyEventsPresenterFactory(module, presenterProvider);
  }

  public static MyEventsPresenter provideInstance(MyEventsModule module,
      Provider<UserPreferences> presenterProvider) {
    return providePresenter(module, presenterProvider.get());
  }

  /**
   * A null presenter from the module throws with the given message.
   */
  public static MyEventsPresenter providePresenter(MyEventsModule instance, UserPreferences arg1) {
    return Preconditions.checkNotNull(instance.providePresenter(arg1), "Cannot return null from a non-@Nullable @Provides method");
  }
}

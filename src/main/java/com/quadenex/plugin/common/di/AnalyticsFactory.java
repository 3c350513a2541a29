/*
 * Supplies the analytics tracker by calling AppModule.provideAnalytics. DaggerAppComponent wraps
 * create(...) in a caching provider, so get() runs once per component. A direct call to
 * provideInstance builds a new tracker each time.
 */
package com.quadenex.plugin.common.di;

import com.quadenex.plugin.common.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsFactory implements Factory<AnalyticsTracker> {
  private final AppModule module;

  public AnalyticsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsTracker get() {
    return provideInstance(module);
  }

  public static AnalyticsTracker provideInstance(AppModule module) {
    return proxyProvide(module);
  }

  public static AnalyticsFactory create(AppModule module) {
    return new AnalyticsFactory(module);
  }

  public static AnalyticsTracker proxyProvide(AppModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

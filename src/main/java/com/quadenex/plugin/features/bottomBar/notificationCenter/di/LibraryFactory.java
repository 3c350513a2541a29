package com.quadenex.plugin.features.bottomBar.notificationCenter.di;

import android.content.Context;

import c.b.a.b.h;
import c.b.a.b.i;

/**
 * Builds the i service from the module, an h handle and a Context, each taken from its own
 * provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LibraryFactory implements d.a.b_2<i> {
  private final NotificationCenterModule module;

  private final e.a.a_2<h> handleProvider;

  private final e.a.a_2<Context> contextProvider;

  public LibraryFactory(
      NotificationCenterModule module,
      e.a.a_2<h> handleProvider,
      e.a.a_2<Context> contextProvider) {
    this.module = module;
    this.handleProvider = handleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public i get() {
    return provideLibraryFromProviders(module, handleProvider, contextProvider);
  }

  public static LibraryFactory create(
      NotificationCenterModule module,
      e.a.a_2<h> handleProvider,
      e.a.a_2<Context> contextProvider) {
    return new LibraryFactory(module, handleProvider, contextProvider);
  }

  // The handle is read before the context, and both are read again on every call.
  public static i provideLibraryFromProviders(
      NotificationCenterModule module,
      e.a.a_2<h> handleProvider,
      e.a.a_2<Context> contextProvider) {
    return provideLibrary(module, handleProvider.get(), contextProvider.get());
  }

  public static i provideLibrary(
      NotificationCenterModule instance,
      h apiClient,
      Context context) {
    // As with the presenter, the result is passed to d.a.d_2.c with a message forbidding a null
    // return.
    i library = instance.provideLibrary(apiClient, context);
    d.a.d_2.c(library, "Cannot return null from a non-@Nullable @Provides method");
    return library;
  }
}

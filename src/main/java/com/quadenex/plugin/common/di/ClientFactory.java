/*
 * Supplies the network Client. get() takes a Context from the injected provider, passes it to
 * AppModule.provideClient and rejects a null result. In DaggerAppComponent the context provider is
 * the cached ContextFactory, so the client is built with the Application.
 */
package com.quadenex.plugin.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import network.client.api.core.Client;

public final class ClientFactory implements Factory<Client> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ClientFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Client get() {
    return provideInstance(module, contextProvider);
  }

  public static Client provideInstance(AppModule module, Provider<Context> contextProvider) {
    // The context is fetched from its provider on every call, before the module method runs.
    return proxyProvide(module, contextProvider.get());
  }

  public static ClientFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ClientFactory(module, contextProvider);
  }

  public static Client proxyProvide(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the ApiService for the bottom-bar screen. Each get pulls a Client and a Context from
 * their providers and hands both to BottomBarModule.provideApiService. Nothing is cached here;
 * BottomBarComponentImpl wraps this factory in DoubleCheck so that one service exists per
 * component.
 */
package com.quadenex.plugin.features.bottomBar;

import android.content.Context;

import network.client.api.core.Client;
import core.backend.api.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<ApiService> {

	private final Provider<Client> httpClientProvider;

	private final Provider<Context> contextProvider;

	private final BottomBarModule module;

	public ApiServiceFactory(BottomBarModule bottomBarModule, Provider<Client> httpClientProvider, Provider<Context> contextProvider) {
		this.module = bottomBarModule;
		this.httpClientProvider = httpClientProvider;
		this.contextProvider = contextProvider;
	}

	public static ApiServiceFactory create(BottomBarModule bottomBarModule, Provider<Client> httpClientProvider, Provider<Context> contextProvider) {
		return new ApiServiceFactory(bottomBarModule, httpClientProvider, contextProvider);
	}

	public static ApiService provideInstance(BottomBarModule bottomBarModule, Provider<Client> httpClientProvider, Provider<Context> contextProvider) {
		return proxyProvideApiService(bottomBarModule, httpClientProvider.get(), contextProvider.get());
	}

	/**
	 * A null service from the module raises a NullPointerException carrying this message, so the
	 * presenter can never receive a null service.
	 */
	public static ApiService proxyProvideApiService(BottomBarModule bottomBarModule, Client apiClient, Context context) {
		return Preconditions.checkNotNull(bottomBarModule.provideApiService(apiClient, context), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public ApiService get() {
		return provideInstance(this.module, this.httpClientProvider, this.contextProvider);
	}
}

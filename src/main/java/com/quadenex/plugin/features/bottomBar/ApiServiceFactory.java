package com.quadenex.plugin.features.bottomBar;

import android.content.Context;

import network.client.api.core.Client;
import core.backend.api.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an ApiService on each get() from the module, with client and context taken from the
 * providers.
 */
public final class ApiServiceFactory implements Factory<ApiService> {

	private final Provider<Client> httpClientProvider;

	private final Provider<Context> contextProvider;

	private final BottomBarModule module;

	public ApiServiceFactory(BottomBarModule bottomBarModule, Provider<Client> objectProvider, Provider<Context> objectProvider2) {
		this.module = bottomBarModule;
		this.httpClientProvider = objectProvider;
		this.contextProvider = objectProvider2;
	}

	public static ApiServiceFactory create(BottomBarModule bottomBarModule, Provider<Client> objectProvider, Provider<Context> objectProvider2) {
		return new ApiServiceFactory(bottomBarModule, objectProvider, objectProvider2);
	}

	/**
	 * Both providers are read on every call, and nothing is cached in this class. Any reuse
	 * depends on how the component wraps this factory.
	 */
	public static ApiService provideInstance(BottomBarModule bottomBarModule, Provider<Client> objectProvider, Provider<Context> objectProvider2) {
		return proxyProvideApiService(bottomBarModule, objectProvider.get(), objectProvider2.get());
	}

	public static ApiService proxyProvideApiService(BottomBarModule bottomBarModule, Client apiClient, Context context) {
		ApiService apiService = bottomBarModule.provideApiService(apiClient, context);
		// A null ApiService from the module fails here with NullPointerException instead of
		// reaching the presenter.
		Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable @Provides method");
		return (ApiService) apiService;
	}

	@Override
	public ApiService get() {
		return provideInstance(this.module, this.httpClientProvider, this.contextProvider);
	}
}

/*
 * Builds a new BottomBarPresenter on every get by passing the ApiService from its provider to the
 * module's providePresenter. Because the component wraps this factory in DoubleCheck, one
 * presenter exists per component.
 */
package com.quadenex.plugin.features.bottomBar;

import core.backend.api.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BottomBarPresenterFactory implements Factory<BottomBarPresenter> {

	private final Provider<ApiService> apiServiceProvider;

	private final BottomBarModule module;

	public BottomBarPresenterFactory(BottomBarModule bottomBarModule, Provider<ApiService> apiServiceProvider) {
		this.module = bottomBarModule;
		this.apiServiceProvider = apiServiceProvider;
	}

	public static BottomBarPresenterFactory create(BottomBarModule bottomBarModule, Provider<ApiService>  apiServiceProvider) {
		return new BottomBarPresenterFactory(bottomBarModule, apiServiceProvider);
	}

	public static BottomBarPresenter provideInstance(BottomBarModule bottomBarModule, Provider<ApiService>  apiServiceProvider) {
		return proxyProvidePresenter(bottomBarModule, apiServiceProvider.get());
	}

	/**
	 * A null presenter from the module raises a NullPointerException carrying this message instead
	 * of being injected.
	 */
	public static BottomBarPresenter proxyProvidePresenter(BottomBarModule bottomBarModule, ApiService apiService) {
		return Preconditions.checkNotNull(bottomBarModule.providePresenter(apiService), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public BottomBarPresenter get() {
		return provideInstance(this.module, this.apiServiceProvider);
	}
}

package com.quadenex.plugin.features.bottomBar;

import core.backend.api.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a presenter on each get() from the module and an ApiService provider.
 */
public final class BottomBarPresenterFactory implements Factory<BottomBarPresenter> {

	private final Provider<ApiService> apiServiceProvider;

	private final BottomBarModule module;

	public BottomBarPresenterFactory(BottomBarModule bottomBarModule, Provider<ApiService> objectProvider) {
		this.module = bottomBarModule;
		this.apiServiceProvider = objectProvider;
	}

	public static BottomBarPresenterFactory create(BottomBarModule bottomBarModule, Provider<ApiService>  objectProvider) {
		return new BottomBarPresenterFactory(bottomBarModule, objectProvider);
	}

	/**
	 * Asks the provider for an ApiService on every call. Any reuse depends on how the component
	 * wraps the provider.
	 */
	public static BottomBarPresenter provideInstance(BottomBarModule bottomBarModule, Provider<ApiService>  objectProvider) {
		return proxyProvidePresenter(bottomBarModule, objectProvider.get());
	}

	public static BottomBarPresenter proxyProvidePresenter(BottomBarModule bottomBarModule, ApiService apiService) {
		BottomBarPresenter bottomBarPresenter = bottomBarModule.providePresenter(apiService);
		// A null presenter from the module fails here with NullPointerException instead of
		// reaching the activity.
		Preconditions.checkNotNull(bottomBarPresenter, "Cannot return null from a non-@Nullable @Provides method");
		return (BottomBarPresenter) bottomBarPresenter;
	}

	@Override
	public BottomBarPresenter get() {
		return provideInstance(this.module, this.apiServiceProvider);
	}
}

/*
 * Builds the event list's object graph from an EventListModule and an AppComponent and injects it
 * into EventCategoriesFragment. The builder requires both inputs, and initialize wires the client
 * and context lookups into the API, repository and presenter factories. The API, repository and
 * presenter are wrapped by DoubleCheck, so each is made once per component and reused, while
 * client, context and preferences are fetched from AppComponent on each request.
 */
package com.quadenex.plugin.features.bottomBar.eventslist.di;

import android.content.Context;
import dagger.internal.DoubleCheck;

import network.client.api.core.Client;
import app.event.data.network.events.EventsApi;
import app.event.data.network.events.EventsRepository;

import com.quadenex.plugin.common.di.AppComponent;
import com.quadenex.plugin.common.sharedpreferences.UserPreferences;
import com.quadenex.plugin.features.bottomBar.eventslist.EventCategoriesFragment;
import com.quadenex.plugin.features.bottomBar.eventslist.EventCategoriesFragmentInjector;
import com.quadenex.plugin.features.bottomBar.eventslist.EventListPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEventListComponent implements EventListComponent {
  private AppComponent appComponent;

  private Provider<EventsApi> apiProvider;

  private Provider<EventsRepository> repositoryProvider;

  private SharedPrefsFactory prefsFactory;

  private Provider<EventListPresenter> presenterProvider;

  private ClientFactory clientFactory;

  private ContextFactory contextFactory;

  private DaggerEventListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters because each provider is built from earlier ones. The API needs the client
   * and context, the repository needs the API, and the presenter needs the repository and prefs.
   */
  private void initialize(final Builder builder) {
    this.clientFactory = new ClientFactory(builder.appComponent);
    this.contextFactory = new ContextFactory(builder.appComponent);
    // ProvideApiFactory only stores the providers here; nothing is created until the first get.
    this.apiProvider = DoubleCheck.provider(ProvideApiFactory.create(builder.module, clientFactory, contextFactory));
    this.repositoryProvider = DoubleCheck.provider(ProvideRepositoryFactory.create(builder.module, apiProvider));
    this.prefsFactory = new SharedPrefsFactory(builder.appComponent);
    // The first get creates EventListPresenterImpl with the module's view; later gets, including
    // repeated inject calls, return that same instance.
    this.presenterProvider = DoubleCheck.provider(ProvidePresenterFactory.create(builder.module, repositoryProvider, prefsFactory));
    // Kept for injectFragment, which reads analytics from it directly rather than through a
    // provider.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(EventCategoriesFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Presenter first, then analytics; a null analytics tracker makes checkNotNull throw
   * NullPointerException with the given message.
   */
  private EventCategoriesFragment injectFragment(EventCategoriesFragment instance) {
    EventCategoriesFragmentInjector.injectPresenter(instance, presenterProvider.get());
    EventCategoriesFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNull(appComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private EventListModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both module and appComponent must be set first, or build throws IllegalStateException naming
     * the missing type.
     */
    public EventListComponent build() {
      if (module == null) {
        throw new IllegalStateException(EventListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEventListComponent(this);
    }

    public Builder setModule(EventListModule module) {
      // Rejects null at once, so the null check in build only catches a setter that was never
      // called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Reads UserPreferences from AppComponent on every get with no caching; a null result throws.
   */
  private static class SharedPrefsFactory implements Provider<UserPreferences> {
    private final AppComponent appComponent;

    SharedPrefsFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(appComponent.getUserPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provides the Client from AppComponent; a null result throws.
   */
  private static class ClientFactory implements Provider<Client> {
    private final AppComponent appComponent;

    ClientFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Client get() {
      return Preconditions.checkNotNull(appComponent.getClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Context whose resources provideApi uses; a null result throws.
   */
  private static class ContextFactory implements Provider<Context> {
    private final AppComponent appComponent;

    ContextFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

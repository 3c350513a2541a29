/*
 * Gives the DI component a way to set the fragment's package-visible presenter field.
 */
package com.quadenex.plugin.features.bottomBar.myevents;

public final class MyEventsFragmentInjector {

  public static void injectPresenter(MyEventsFragment fragment, MyEventsPresenter presenter) {
    fragment.presenter = presenter;
  }
}

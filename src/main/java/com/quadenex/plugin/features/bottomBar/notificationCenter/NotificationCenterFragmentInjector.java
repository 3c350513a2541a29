/*
 * Sets the fragment's package-visible presenter field, which is why this class must share the
 * fragment's package.
 */
package com.quadenex.plugin.features.bottomBar.notificationCenter;

public final class NotificationCenterFragmentInjector {

    public static void setPresenter(NotificationCenterFragment instance, NotificationCenterPresenter presenter){
        instance.presenter = presenter;
    }
}

/*
 * Starts loading notifications; the results reach the NotificationCenterView.
 */
package com.quadenex.plugin.features.bottomBar.notificationCenter;

public interface NotificationCenterPresenter {
    void loadNotifications();
}

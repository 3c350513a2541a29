/*
 * The three end states the notification presenter can show: a list, an error, or nothing to show.
 */
package com.quadenex.plugin.features.bottomBar.notificationCenter;

import app.event.model.NotificationCenter;

public interface NotificationCenterView {
    void showNotifications(NotificationCenter notificationCenter);

    void showError();

    void showEmpty();
}

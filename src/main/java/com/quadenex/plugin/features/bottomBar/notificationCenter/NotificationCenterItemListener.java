/*
 * Callback through which a tapped notification row reports its event code.
 */
package com.quadenex.plugin.features.bottomBar.notificationCenter;

public interface NotificationCenterItemListener {
    void onEventClick(String code);
}

package com.quadenex.plugin.features.bottomBar.notificationCenter.di;

import com.quadenex.plugin.features.bottomBar.notificationCenter.NotificationCenterFragment;

/**
 * Specifies the class to use when invoking provider methods within the "notification center"
 * module.
 */

public interface NotificationCenterComponent {

  /**
   * Injects the provided classes in the Dependency injection for notification center
   *
   * @param notificationCenterFragment The fragment whose presenter is injected.
   */
  void inject(NotificationCenterFragment notificationCenterFragment);
}

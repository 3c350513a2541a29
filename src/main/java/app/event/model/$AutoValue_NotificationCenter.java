/*
 * Immutable holder for a required list of notifications under the "notifications" key. The list is
 * stored as given, and equals, hashCode and toString all delegate to it.
 */
package app.event.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_NotificationCenter extends NotificationCenter {
  /**
   * A null list is rejected here, so equals and hashCode can call methods on it without checks.
   */
  $AutoValue_NotificationCenter(List<Notification> notifications) {
    if (notifications == null) {
      throw new NullPointerException("Null notifications");
    }
    this.notifications = notifications;
  }
  private final List<Notification> notifications;
  @SerializedName("notifications")
  @Override
  public List<Notification> notifications() {
    return notifications;
  }
  @Override
  public String toString() {
    // The list prints through its own toString, element by element.
    return "NotificationCenterResponse{"
        + "notifications=" + notifications
        + "}";
  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NotificationCenter) {
      NotificationCenter that = (NotificationCenter) o;
      // List equality depends on order, so the same notifications in a different order are
      // unequal.
      return this.notifications.equals(that.notifications());
    }
    return false;
  }
  @Override
  public int hashCode() {
    // Example: an empty list hashes to 1, so h becomes 1000003 ^ 1 = 1000002.
    int h = 1;
    h *= 1000003;
    h ^= notifications.hashCode();
    return h;
  }
}

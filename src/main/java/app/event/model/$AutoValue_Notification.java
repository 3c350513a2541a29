/*
 * Immutable notification entry made of five non-null strings: event code, message text, time,
 * event name and poster. The constructor checks each argument for null before storing it, which
 * lets toString, equals and hashCode use the fields without null tests. Each accessor carries a
 * @SerializedName key equal to its own name, and times and codes stay plain strings with no
 * parsing.
 */
package app.event.model;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable Notification. Unlike most models here, every field is required.
 */
abstract class $AutoValue_Notification extends Notification {
  /**
   * Construction is all-or-nothing: a null argument throws before any instance is returned.
   */
  $AutoValue_Notification(String eventCode, String notificationMsg, String notificationTime,
      String eventName, String eventPoster) {
    // Each argument is checked before it is assigned. Construction fails on the first null in
    // parameter order, and the message names that argument.
    if (eventCode == null) {
      throw new NullPointerException("Null eventCode");
    }
    this.eventCode = eventCode;
    if (notificationMsg == null) {
      throw new NullPointerException("Null notificationMsg");
    }
    this.notificationMsg = notificationMsg;
    if (notificationTime == null) {
      throw new NullPointerException("Null notificationTime");
    }
    this.notificationTime = notificationTime;
    if (eventName == null) {
      throw new NullPointerException("Null eventName");
    }
    this.eventName = eventName;
    if (eventPoster == null) {
      throw new NullPointerException("Null eventPoster");
    }
    this.eventPoster = eventPoster;
  }
  /**
   * Final fields, non-null in every instance built through the constructor.
   */
  private final String eventCode;
  private final String notificationMsg;
  private final String notificationTime;
  private final String eventName;
  private final String eventPoster;
  @SerializedName("eventCode")
  @Override
  public String eventCode() {
    return eventCode;
  }
  @SerializedName("notificationMsg")
  @Override
  public String notificationMsg() {
    return notificationMsg;
  }
  @SerializedName("notificationTime")
  @Override
  public String notificationTime() {
    return notificationTime;
  }
  @SerializedName("eventName")
  @Override
  public String eventName() {
    return eventName;
  }
  @SerializedName("eventPoster")
  @Override
  public String eventPoster() {
    return eventPoster;
  }
  @Override
  public String toString() {
    // Prints all five fields in constructor order.
    return "NotificationsItem{"
        + "eventCode=" + eventCode + ", "
        + "notificationMsg=" + notificationMsg + ", "
        + "notificationTime=" + notificationTime + ", "
        + "eventName=" + eventName + ", "
        + "eventPoster=" + eventPoster
        + "}";
  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The comparison is against the Notification type, so an equal instance of another
    // Notification subclass matches too.
    if (o instanceof Notification) {
      Notification that = (Notification) o;
      // No null checks are needed because the constructor forbids nulls. A null from another
      // Notification's accessor makes String.equals return false.
      return (this.eventCode.equals(that.eventCode()))
           && (this.notificationMsg.equals(that.notificationMsg()))
           && (this.notificationTime.equals(that.notificationTime()))
           && (this.eventName.equals(that.eventName()))
           && (this.eventPoster.equals(that.eventPoster()));
    }
    return false;
  }
  @Override
  public int hashCode() {
    // Hashes the five fields in declaration order, multiplying by 1000003 before each XOR. It must
    // cover the same fields as equals.
    int h = 1;
    h *= 1000003;
    // hashCode is called on each field directly, which works only because the constructor rejected
    // nulls; relaxing that check would make this line throw NullPointerException.
    h ^= eventCode.hashCode();
    h *= 1000003;
    h ^= notificationMsg.hashCode();
    h *= 1000003;
    h ^= notificationTime.hashCode();
    h *= 1000003;
    h ^= eventName.hashCode();
    h *= 1000003;
    h ^= eventPoster.hashCode();
    return h;
  }
}

/*
 * Concrete value type behind EventsItem, one entry in a category's events list: six nullable
 * strings set in the constructor and read through accessors mapped to JSON keys. equals and
 * hashCode cover the same six fields in constructor order, and EventCategory's list comparison
 * relies on them.
 */
package app.event.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable holder of one events-list entry; all six fields may be null.
 */
@SuppressWarnings("all")
abstract class $AutoValue_EventsItem extends EventsItem {

  private final String eventStartTime;

  private final String eventStartDate;

  private final String eventName;

  private final String eventCode;

  private final String eventPoster;

  private final String statusText;

  /**
   * The order is start time, start date, name, code, poster, status text; all are String, so only
   * position places each value.
   */
  $AutoValue_EventsItem(
      @Nullable String eventStartTime,
      @Nullable String eventStartDate,
      @Nullable String eventName,
      @Nullable String eventCode,
      @Nullable String eventPoster,
      @Nullable String statusText) {
    this.eventStartTime = eventStartTime;
    this.eventStartDate = eventStartDate;
    this.eventName = eventName;
    this.eventCode = eventCode;
    this.eventPoster = eventPoster;
    this.statusText = statusText;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any EventsItem with equal values compares equal, whatever its class; the favourite flag held
    // in EventsItem is not compared.
    if (o instanceof EventsItem) {
      EventsItem that = (EventsItem) o;
      // && stops at the first differing field, checked in constructor order; a null field matches
      // only a null on the other side.
      return ((this.eventStartTime == null) ? (that.eventStartTime() == null) : this.eventStartTime.equals(that.eventStartTime()))
           && ((this.eventStartDate == null) ? (that.eventStartDate() == null) : this.eventStartDate.equals(that.eventStartDate()))
           && ((this.eventName == null) ? (that.eventName() == null) : this.eventName.equals(that.eventName()))
           && ((this.eventCode == null) ? (that.eventCode() == null) : this.eventCode.equals(that.eventCode()))
           && ((this.eventPoster == null) ? (that.eventPoster() == null) : this.eventPoster.equals(that.eventPoster()))
           && ((this.statusText == null) ? (that.statusText() == null) : this.statusText.equals(that.statusText()));
    }
    // Reached for null and for anything that is not an EventsItem.
    return false;
  }

  @Nullable
  @Override
  @SerializedName("eventCode")
  public String eventCode() {
    return eventCode;
  }

  @Nullable
  @Override
  @SerializedName("eventName")
  public String eventName() {
    return eventName;
  }

  /**
   * The key eventPoster is the same one that EventDetailsResponse maps to its eventPosterUrl
   * accessor.
   */
  @Nullable
  @Override
  @SerializedName("eventPoster")
  public String eventPoster() {
    return eventPoster;
  }

  @Nullable
  @Override
  @SerializedName("eventStartDate")
  public String eventStartDate() {
    return eventStartDate;
  }

  @Nullable
  @Override
  @SerializedName("eventStartTime")
  public String eventStartTime() {
    return eventStartTime;
  }

  /**
   * Uses the same six fields as equals and leaves out the favourite flag, so toggling it changes
   * neither hash nor equality.
   */
  @Override
  public int hashCode() {
    // Xor in one field hash, null as 0, then multiply by 1000003 with int wraparound; the field
    // order fixes the value.
    int h = 1000003;
    // Worked example: a null eventStartTime XORs in 0, so h stays 1000003 before the first
    // multiply.
    h ^= ((eventStartTime == null) ? 0 : eventStartTime.hashCode());
    h *= 1000003;
    h ^= ((eventStartDate == null) ? 0 : eventStartDate.hashCode());
    h *= 1000003;
    h ^= ((eventName == null) ? 0 : eventName.hashCode());
    h *= 1000003;
    h ^= ((eventCode == null) ? 0 : eventCode.hashCode());
    h *= 1000003;
    h ^= ((eventPoster == null) ? 0 : eventPoster.hashCode());
    h *= 1000003;
    // statusText is XORed last, with no multiply after it.
    h ^= ((statusText == null) ? 0 : statusText.hashCode());
    return h;
  }

  @Nullable
  @Override
  @SerializedName("statusText")
  public String statusText() {
    return statusText;
  }

  /**
   * Label reads "EventsItem"; statusText is printed, the favourite flag is not.
   */
  @Override
  public String toString() {
    return "EventsItem{"
        + "eventStartTime=" + eventStartTime + ", "
        + "eventStartDate=" + eventStartDate + ", "
        + "eventName=" + eventName + ", "
        + "eventCode=" + eventCode + ", "
        + "eventPoster=" + eventPoster + ", "
        + "statusText=" + statusText
        + "}";
  }

}

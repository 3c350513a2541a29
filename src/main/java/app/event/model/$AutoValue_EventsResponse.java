/*
 * Immutable response holding one nullable list of events, read from the "events" key. Its value
 * methods treat the list as a whole, so two responses match only when their lists hold equal items
 * in the same order.
 */
package app.event.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("all")
abstract class $AutoValue_EventsResponse extends EventsResponse {

  private final List<EventsItem> events;

  $AutoValue_EventsResponse(
      @Nullable List<EventsItem> events) {
    this.events = events;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EventsResponse) {
      EventsResponse that = (EventsResponse) o;
      // A null list and an empty list are not equal.
      return ((this.events == null) ? (that.events() == null) : this.events.equals(that.events()));
    }
    return false;
  }

  @Nullable
  @Override
  @SerializedName("events")
  public List<EventsItem> events() {
    return events;
  }

  /**
   * A null list hashes to 1000003; an empty list hashes to 1000003 ^ 1 = 1000002, since an empty
   * List hashes to 1.
   */
  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= ((events == null) ? 0 : events.hashCode());
    return h;
  }

  @Override
  public String toString() {
    // The list prints through its own toString, so a null list shows as "events=null".
    return "EventsResponse{"
        + "events=" + events
        + "}";
  }

}

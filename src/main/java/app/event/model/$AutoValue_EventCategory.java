/*
 * Concrete value type behind EventCategory: a category code, a name and its list of EventsItem,
 * set once in the constructor and exposed through accessors tied to JSON keys. equals and hashCode
 * both cover all three fields, so whether two categories are equal depends on their whole event
 * lists.
 */
package app.event.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Immutable category with its events. The code, name and event list may all be null.
 */
abstract class $AutoValue_EventCategory extends EventCategory {
  /**
   * The parameters come in the order code, name, events, and a caller must follow that order; no
   * argument is checked.
   */
  $AutoValue_EventCategory(@Nullable String categoryCode, @Nullable String categoryName,
      @Nullable List<EventsItem> events) {
    this.categoryCode = categoryCode;
    this.categoryName = categoryName;
    this.events = events;
  }
  private final String categoryCode;
  private final String categoryName;
  /**
   * The list is stored as given, not copied. Later changes by the caller show through events(),
   * equals and hashCode.
   */
  private final List<EventsItem> events;
  @SerializedName("categoryCode")
  @Nullable
  @Override
  public String categoryCode() {
    return categoryCode;
  }
  @SerializedName("categoryName")
  @Nullable
  @Override
  public String categoryName() {
    return categoryName;
  }
  @SerializedName("events")
  @Nullable
  @Override
  public List<EventsItem> events() {
    return events;
  }
  @Override
  public String toString() {
    // The list prints through its own toString, which in turn calls each EventsItem's toString.
    return "SectionItem{"
        + "categoryCode=" + categoryCode + ", "
        + "categoryName=" + categoryName + ", "
        + "events=" + events
        + "}";
  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Null and objects that are not an EventCategory fail this test and return false below.
    if (o instanceof EventCategory) {
      EventCategory that = (EventCategory) o;
      // Events are compared with List.equals, so order matters and each EventsItem's own equals
      // decides the rest.
      return ((this.categoryCode == null) ? (that.categoryCode() == null) : this.categoryCode.equals(that.categoryCode()))
           && ((this.categoryName == null) ? (that.categoryName() == null) : this.categoryName.equals(that.categoryName()))
           && ((this.events == null) ? (that.events() == null) : this.events.equals(that.events()));
    }
    return false;
  }
  @Override
  public int hashCode() {
    int h = 1;
    // 1 times 1000003 gives 1000003 before categoryCode is XORed in, as in the other models.
    h *= 1000003;
    h ^= (categoryCode == null) ? 0 : this.categoryCode.hashCode();
    h *= 1000003;
    h ^= (categoryName == null) ? 0 : this.categoryName.hashCode();
    h *= 1000003;
    // List.hashCode depends on every element and on their order, so reordering events changes the
    // hash.
    h ^= (events == null) ? 0 : this.events.hashCode();
    return h;
  }
}

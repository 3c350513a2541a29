/*
 * Concrete value type behind EventDetailsResponse, the body emitted by the event-details call:
 * eleven nullable strings and five nullable lists of hosts, tickets, contacts, box offices and
 * FAQs. Values are set at construction and read through accessors whose @SerializedName keys tie
 * them to JSON. equals, hashCode and toString walk the fields in constructor order, while the
 * accessors appear alphabetically; nested items compare and hash through their own equals and
 * hashCode.
 */
package app.event.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Immutable holder of one event-details response. Every field is final and may be null, and the
 * lists are held as given.
 */
@SuppressWarnings("all")
abstract class $AutoValue_EventDetailsResponse extends EventDetailsResponse {

  private final String eventCode;

  private final String eventName;

  private final String eventPosterUrl;

  /**
   * Start time and start date are separate raw strings; nothing here joins or parses them.
   */
  private final String eventStartTime;

  private final String eventStartDate;

  private final String eventTicketUrl;

  private final String eventRegistration;

  private final String eventDescription;

  private final String eventLocation;

  /**
   * Latitude and longitude are kept as strings; nothing here parses them or checks their range.
   */
  private final String eventLatitude;

  /**
   * Paired with eventLatitude, but the two are compared and hashed independently, so swapped
   * values make a different object.
   */
  private final String eventLongitude;

  /**
   * Each list may be null or empty, and the two differ: null equals only null, while an empty list
   * equals any other empty list.
   */
  private final List<Host> host;

  private final List<TicketInfo> tickets;

  /**
   * Contacts and box offices use the ContactsItem and BoxOfficeItem types, so those classes'
   * equals and hashCode decide how these lists compare.
   */
  private final List<ContactsItem> contacts;

  private final List<BoxOfficeItem> boxoffices;

  private final List<FaqItem> faqs;

  /**
   * Stores each argument as passed, with no null checks and no copy of the lists, so a caller that
   * later changes a list changes this object too.
   */
  $AutoValue_EventDetailsResponse(
      @Nullable String eventCode,
      @Nullable String eventName,
      @Nullable String eventPosterUrl,
      @Nullable String eventStartTime,
      @Nullable String eventStartDate,
      @Nullable String eventTicketUrl,
      @Nullable String eventRegistration,
      @Nullable String eventDescription,
      @Nullable String eventLocation,
      @Nullable String eventLatitude,
      @Nullable String eventLongitude,
      @Nullable List<Host> host,
      @Nullable List<TicketInfo> tickets,
      @Nullable List<ContactsItem> contacts,
      @Nullable List<BoxOfficeItem> boxoffices,
      @Nullable List<FaqItem> faqs) {
    // There are sixteen positional parameters, eleven of them String, so a swapped pair of strings
    // still compiles; only the order places each value.
    this.eventCode = eventCode;
    this.eventName = eventName;
    this.eventPosterUrl = eventPosterUrl;
    this.eventStartTime = eventStartTime;
    this.eventStartDate = eventStartDate;
    this.eventTicketUrl = eventTicketUrl;
    this.eventRegistration = eventRegistration;
    this.eventDescription = eventDescription;
    this.eventLocation = eventLocation;
    this.eventLatitude = eventLatitude;
    this.eventLongitude = eventLongitude;
    this.host = host;
    this.tickets = tickets;
    this.contacts = contacts;
    this.boxoffices = boxoffices;
    this.faqs = faqs;
  }

  /**
   * Returns the stored list itself, so any change made through it, if the list allows one, shows
   * up in this object.
   */
  @Nullable
  @Override
  @SerializedName("boxoffices")
  public List<BoxOfficeItem> boxoffices() {
    return boxoffices;
  }

  @Nullable
  @Override
  @SerializedName("contacts")
  public List<ContactsItem> contacts() {
    return contacts;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      // The same instance is equal at once, skipping all sixteen comparisons.
      return true;
    }
    // Matching on the abstract type, not this class, lets any EventDetailsResponse with the same
    // sixteen values compare equal, read through its accessors.
    if (o instanceof EventDetailsResponse) {
      // The other object is read only through its accessors, so a subclass that overrides them
      // decides what is compared.
      EventDetailsResponse that = (EventDetailsResponse) o;
      // A null field matches only a null on the other side; lists compare element by element, in
      // order.
      return ((this.eventCode == null) ? (that.eventCode() == null) : this.eventCode.equals(that.eventCode()))
           && ((this.eventName == null) ? (that.eventName() == null) : this.eventName.equals(that.eventName()))
           && ((this.eventPosterUrl == null) ? (that.eventPosterUrl() == null) : this.eventPosterUrl.equals(that.eventPosterUrl()))
           && ((this.eventStartTime == null) ? (that.eventStartTime() == null) : this.eventStartTime.equals(that.eventStartTime()))
           && ((this.eventStartDate == null) ? (that.eventStartDate() == null) : this.eventStartDate.equals(that.eventStartDate()))
           && ((this.eventTicketUrl == null) ? (that.eventTicketUrl() == null) : this.eventTicketUrl.equals(that.eventTicketUrl()))
           && ((this.eventRegistration == null) ? (that.eventRegistration() == null) : this.eventRegistration.equals(that.eventRegistration()))
           && ((this.eventDescription == null) ? (that.eventDescription() == null) : this.eventDescription.equals(that.eventDescription()))
           && ((this.eventLocation == null) ? (that.eventLocation() == null) : this.eventLocation.equals(that.eventLocation()))
           && ((this.eventLatitude == null) ? (that.eventLatitude() == null) : this.eventLatitude.equals(that.eventLatitude()))
           && ((this.eventLongitude == null) ? (that.eventLongitude() == null) : this.eventLongitude.equals(that.eventLongitude()))
           && ((this.host == null) ? (that.host() == null) : this.host.equals(that.host()))
           && ((this.tickets == null) ? (that.tickets() == null) : this.tickets.equals(that.tickets()))
           && ((this.contacts == null) ? (that.contacts() == null) : this.contacts.equals(that.contacts()))
           && ((this.boxoffices == null) ? (that.boxoffices() == null) : this.boxoffices.equals(that.boxoffices()))
           && ((this.faqs == null) ? (that.faqs() == null) : this.faqs.equals(that.faqs()));
    }
    // Reached for null and for objects that are not an EventDetailsResponse.
    return false;
  }

  /**
   * This accessor and the others use their own names as JSON keys; eventPosterUrl is the only one
   * renamed.
   */
  @Nullable
  @Override
  @SerializedName("eventCode")
  public String eventCode() {
    return eventCode;
  }

  @Nullable
  @Override
  @SerializedName("eventDescription")
  public String eventDescription() {
    return eventDescription;
  }

  @Nullable
  @Override
  @SerializedName("eventLatitude")
  public String eventLatitude() {
    return eventLatitude;
  }

  @Nullable
  @Override
  @SerializedName("eventLocation")
  public String eventLocation() {
    return eventLocation;
  }

  @Nullable
  @Override
  @SerializedName("eventLongitude")
  public String eventLongitude() {
    return eventLongitude;
  }

  @Nullable
  @Override
  @SerializedName("eventName")
  public String eventName() {
    return eventName;
  }

  /**
   * The JSON key is "eventPoster", not the accessor name; keep it equal to the key on the abstract
   * accessor.
   */
  @Nullable
  @Override
  @SerializedName("eventPoster")
  public String eventPosterUrl() {
    return eventPosterUrl;
  }

  @Nullable
  @Override
  @SerializedName("eventRegistration")
  public String eventRegistration() {
    return eventRegistration;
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

  @Nullable
  @Override
  @SerializedName("eventTicketUrl")
  public String eventTicketUrl() {
    return eventTicketUrl;
  }

  @Nullable
  @Override
  @SerializedName("faqs")
  public List<FaqItem> faqs() {
    return faqs;
  }

  /**
   * Must read the same sixteen fields as equals, or equal objects could hash differently.
   */
  @Override
  public int hashCode() {
    // Each step xors in one field hash, null as 0, then multiplies by 1000003, letting int
    // overflow wrap. Field order changes the result.
    int h = 1000003;
    // Worked example: if eventCode hashed to 3, h would be 1000003 ^ 3 = 1000000, since the two
    // low bits of 1000003 are both set.
    h ^= ((eventCode == null) ? 0 : eventCode.hashCode());
    h *= 1000003;
    h ^= ((eventName == null) ? 0 : eventName.hashCode());
    h *= 1000003;
    h ^= ((eventPosterUrl == null) ? 0 : eventPosterUrl.hashCode());
    h *= 1000003;
    h ^= ((eventStartTime == null) ? 0 : eventStartTime.hashCode());
    h *= 1000003;
    h ^= ((eventStartDate == null) ? 0 : eventStartDate.hashCode());
    h *= 1000003;
    h ^= ((eventTicketUrl == null) ? 0 : eventTicketUrl.hashCode());
    h *= 1000003;
    h ^= ((eventRegistration == null) ? 0 : eventRegistration.hashCode());
    h *= 1000003;
    h ^= ((eventDescription == null) ? 0 : eventDescription.hashCode());
    h *= 1000003;
    h ^= ((eventLocation == null) ? 0 : eventLocation.hashCode());
    h *= 1000003;
    h ^= ((eventLatitude == null) ? 0 : eventLatitude.hashCode());
    h *= 1000003;
    h ^= ((eventLongitude == null) ? 0 : eventLongitude.hashCode());
    h *= 1000003;
    // List.hashCode combines every element's hash in order, so each Host's own hashCode and the
    // order of the list feed into this value.
    h ^= ((host == null) ? 0 : host.hashCode());
    h *= 1000003;
    h ^= ((tickets == null) ? 0 : tickets.hashCode());
    h *= 1000003;
    h ^= ((contacts == null) ? 0 : contacts.hashCode());
    h *= 1000003;
    h ^= ((boxoffices == null) ? 0 : boxoffices.hashCode());
    h *= 1000003;
    // faqs is XORed last, with no multiply after it.
    h ^= ((faqs == null) ? 0 : faqs.hashCode());
    // With every field null the result is still an odd, non-zero value, not 0.
    return h;
  }

  @Nullable
  @Override
  @SerializedName("host")
  public List<Host> host() {
    return host;
  }

  @Nullable
  @Override
  @SerializedName("tickets")
  public List<TicketInfo> tickets() {
    return tickets;
  }

  /**
   * Prints every field, description included, with null shown as "null"; the label says
   * EventDetailsResponse, not this class name.
   */
  @Override
  public String toString() {
    return "EventDetailsResponse{"
        + "eventCode=" + eventCode + ", "
        + "eventName=" + eventName + ", "
        + "eventPosterUrl=" + eventPosterUrl + ", "
        + "eventStartTime=" + eventStartTime + ", "
        + "eventStartDate=" + eventStartDate + ", "
        + "eventTicketUrl=" + eventTicketUrl + ", "
        + "eventRegistration=" + eventRegistration + ", "
        + "eventDescription=" + eventDescription + ", "
        + "eventLocation=" + eventLocation + ", "
        + "eventLatitude=" + eventLatitude + ", "
        + "eventLongitude=" + eventLongitude + ", "
        + "host=" + host + ", "
        + "tickets=" + tickets + ", "
        + "contacts=" + contacts + ", "
        + "boxoffices=" + boxoffices + ", "
        + "faqs=" + faqs
        + "}";
  }

}

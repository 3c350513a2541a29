/*
 * Mutable holder for one event's code, id, name, poster URL, start date and start time, all kept
 * as plain strings with no parsing or checks. Each field is public and also has a getter and
 * setter, so it can be read or written either way. Any field stays null until something assigns
 * it.
 */
package app.event.model;

public class EventInfo {
  public String eventCode;
  public String eventId;
  public String eventName;
  public String eventPosterUrl;
  /**
   * Date and time are stored as separate text values, so callers must combine and parse them
   * themselves.
   */
  public String eventStartDate;
  public String eventStartTime;
  public String getEventCode() {
    return eventCode;
  }
  public void setEventCode (String eventCode) {
    this.eventCode = eventCode;
  }

  public String getEventId() {
    return eventId;
  }
  public void setEventId (String eventId) {
    this.eventId = eventId;
  }

  public String getEventName() {
    return eventName;
  }
  public void setEventName (String eventName) {
    this.eventName = eventName;
  }

  public String getEventPosterUrl() {
    return eventPosterUrl;
  }
  public void setEventPosterUrl (String eventPosterUrl) {
    this.eventPosterUrl = eventPosterUrl;
  }

  public String getEventStartDate() {
    return eventStartDate;
  }
  public void setEventStartDate (String eventStartDate) {
    this.eventStartDate = eventStartDate;
  }

  public String getEventStartTime() {
    return eventStartTime;
  }
  public void setEventStartTime (String eventStartTime) {
    this.eventStartTime = eventStartTime;
  }
}

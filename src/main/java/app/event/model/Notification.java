/*
 * One notification tied to an event by its code, carrying a message, a time, the event name and a
 * poster, all as strings.
 */
package app.event.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Notification {
  /**
   * Unlike the other models in this package, none of these accessors is marked nullable.
   */
  @SerializedName("eventCode")
  public abstract String eventCode();

  @SerializedName("notificationMsg")
  public abstract String notificationMsg();

  @SerializedName("notificationTime")
  public abstract String notificationTime();

  @SerializedName("eventName")
  public abstract String eventName();

  @SerializedName("eventPoster")
  public abstract String eventPoster();

  public static TypeAdapter<Notification> typeAdapter(Gson gson) {
    return new AutoValue_Notification.GsonTypeAdapter(gson);
  }
}

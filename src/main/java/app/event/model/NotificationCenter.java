/*
 * Wraps the Notification list found under the JSON key "notifications", which, unlike the list in
 * EventsResponse, is not marked nullable.
 */
package app.event.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class NotificationCenter {
  @SerializedName("notifications")
  public abstract List<Notification> notifications();

  public static TypeAdapter<NotificationCenter> typeAdapter(Gson gson) {
    return new AutoValue_NotificationCenter.GsonTypeAdapter(gson);
  }
}

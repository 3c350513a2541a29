/*
 * Summary of one event as read from JSON: six nullable strings keyed by their serialized names,
 * plus a favourite flag kept only in memory. typeAdapter gives Gson the generated adapter that
 * reads and writes it.
 */
package app.event.model;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class EventsItem {
  public static TypeAdapter<EventsItem> typeAdapter(Gson gson) {
    return new AutoValue_EventsItem.GsonTypeAdapter(gson);
  }

  @Nullable @SerializedName("eventStartTime") public abstract String eventStartTime();

  @Nullable @SerializedName("eventStartDate") public abstract String eventStartDate();

  @Nullable @SerializedName("eventName") public abstract String eventName();

  @Nullable @SerializedName("eventCode") public abstract String eventCode();

  @Nullable @SerializedName("eventPoster") public abstract String eventPoster();

  @Nullable @SerializedName("statusText") public abstract String statusText();

  /**
   * Not mapped to any JSON key, so it defaults to false until setFavourite is called.
   */
  private boolean isFavourite;

  public boolean isFavourite() {
    return isFavourite;
  }

  public void setFavourite(boolean favourite) {
    isFavourite = favourite;
  }
}

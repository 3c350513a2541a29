/*
 * Top-level reply that wraps the list of EventsItem entries found under the JSON key "events",
 * which is marked nullable.
 */
package app.event.model;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class EventsResponse {
  @SerializedName("events")
  @Nullable
  public abstract List<EventsItem> events();

  public static TypeAdapter<EventsResponse> typeAdapter(Gson gson) {
    return new AutoValue_EventsResponse.GsonTypeAdapter(gson);
  }
}

/*
 * Declares a category record with a name, a code and a nullable list of events, each bound to a
 * JSON key by SerializedName, plus a factory that hands Gson an adapter for the type.
 */
package app.event.model;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class EventCategory {

  @Nullable
  @SerializedName("categoryName")
  public abstract String categoryName();

  @Nullable
  @SerializedName("categoryCode")
  public abstract String categoryCode();

  @Nullable
  @SerializedName("events") public abstract List<EventsItem> events();

  public static TypeAdapter<EventCategory> typeAdapter(Gson gson) {
    return new AutoValue_EventCategory.GsonTypeAdapter(gson);
  }

  public EventCategory() {
  }
}

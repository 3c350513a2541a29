/*
 * Holds the JSON "category" array as EventCategory items, exposed through section(); typeAdapter
 * supplies the generated Gson adapter.
 */
package app.event.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class Section {
  public static TypeAdapter<Section> typeAdapter(Gson gson) {
    return new AutoValue_Section.GsonTypeAdapter(gson);
  }

  @SerializedName("category") public abstract List<EventCategory> section();
}

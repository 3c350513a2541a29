/*
 * Defines the concrete Section value around one list of EventCategory, together with its Gson
 * TypeAdapter, which maps it to a JSON object whose single key is category. write emits category
 * with the list or a JSON null. read collects the category value through a list adapter and skips
 * every other key. Both directions share one list adapter, resolved lazily from the owning Gson
 * and cached.
 */
package app.event.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Response wrapper holding the list of event categories. The list is null when the key is missing
 * or null.
 */
final class AutoValue_Section extends $AutoValue_Section {
  /**
   * Passes the list on unchanged. read hands in null when category is absent or JSON null.
   */
  AutoValue_Section(List<EventCategory> section) {
    super(section);
  }

  /**
   * Adapter for Section. The list returned by section() is stored under the JSON key "category",
   * not "section".
   */
  static final class GsonTypeAdapter extends TypeAdapter<Section> {
    /**
     * The owning Gson, used only to resolve the list adapter.
     */
    private final Gson gson;

    /**
     * Adapter for the whole list. It is looked up lazily and cached, so the element adapter is
     * resolved once.
     */
    private volatile TypeAdapter<List<EventCategory>> sectionListAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, Section object) throws IOException {
      // A null Section becomes a JSON null, and read turns that back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("category");
      // A null list is written as category followed by null. read yields null both for that and
      // for a missing key, so a null list round-trips.
      if (object.section() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<EventCategory>> sectionListAdapter = this.sectionListAdapter;
        if (sectionListAdapter == null) {
          // getParameterized builds the List<EventCategory> type at runtime. Gson then picks the
          // list adapter and whatever adapter it has for EventCategory. The cast is unchecked, but
          // the token's type matches it.
          this.sectionListAdapter = sectionListAdapter = (TypeAdapter<List<EventCategory>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, EventCategory.class));
        }
        sectionListAdapter.write(jsonWriter, object.section());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "EventCategoriesResponse" + ")";
    }

    @SuppressWarnings("unchecked")
    @Override
    public Section read(JsonReader jsonReader) throws IOException {
      // Peeking first lets a JSON null be consumed and returned as null instead of making
      // beginObject throw.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Stays null unless category carries a non-null value. If category appears twice, the last
      // list wins.
      List<EventCategory> section = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A JSON null value is consumed without touching section.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "category": {
            TypeAdapter<List<EventCategory>> sectionListAdapter = this.sectionListAdapter;
            if (sectionListAdapter == null) {
              this.sectionListAdapter = sectionListAdapter = (TypeAdapter<List<EventCategory>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, EventCategory.class));
            }
            // An empty JSON array yields an empty list. Only a missing or null key leaves section
            // null.
            section = sectionListAdapter.read(jsonReader);
            break;
          }
          default: {
            // Keys other than "category" are skipped with their whole value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Built after endObject, so the reader already sits past this object's closing brace.
      return new AutoValue_Section(section);
    }
  }
}

/*
 * Concrete EventCategory value plus a Gson adapter that turns it into and out of a JSON object
 * with categoryCode, categoryName and an events array. write emits all three keys in a fixed order
 * and uses JSON null for null members. read accepts the keys in any order, skips unknown ones,
 * treats JSON null like an absent value and only then calls the constructor. Delegate adapters for
 * String and List<EventsItem> are fetched from the shared Gson on first use and cached in volatile
 * fields.
 */
package app.event.model;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_EventCategory extends $AutoValue_EventCategory {
  /**
   * Passes the three values to the superclass constructor in the same order; this class adds no
   * checks.
   */
  AutoValue_EventCategory(
      @Nullable String categoryCode,
      @Nullable String categoryName,
      @Nullable List<EventsItem> events) {
    super(categoryCode, categoryName, events);
  }

  /**
   * Gson adapter for EventCategory with two string members and an "events" array. Reading always
   * builds an AutoValue_EventCategory.
   */
  static final class GsonTypeAdapter extends TypeAdapter<EventCategory> {
    /**
     * The Gson instance that supplies every delegate adapter for the lifetime of this adapter.
     */
    private final Gson gson;
    /**
     * Cached String adapter, filled by the first non-null string member that is written or read,
     * and shared by both string keys.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Looked up with a parameterized List<EventsItem> token, so elements are read as EventsItem. A
     * raw List lookup would not know the element type.
     */
    private volatile TypeAdapter<List<EventsItem>> eventsItemListAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter out, EventCategory value) throws IOException {
      // A null category is written as JSON null, mirroring read, which returns null for a
      // top-level JSON null.
      if (value == null) {
        out.nullValue();
        return;
      }
      // Every key is written even when its value is null, so the output always has all three
      // members.
      out.beginObject();
      out.name("categoryCode");
      if (value.categoryCode() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          // The chained assignment caches the adapter and uses it in the same step.
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.categoryCode());
      }
      out.name("categoryName");
      if (value.categoryName() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.categoryName());
      }
      out.name("events");
      // A null list is written as null, while an empty list is written as [].
      if (value.events() == null) {
        out.nullValue();
      } else {
        TypeAdapter<List<EventsItem>> eventsItemListAdapter = this.eventsItemListAdapter;
        if (eventsItemListAdapter == null) {
          // getAdapter returns TypeAdapter<?> for a parameterized token, so this unchecked cast is
          // needed. That is why the method suppresses the warning.
          eventsItemListAdapter = this.eventsItemListAdapter = (TypeAdapter<List<EventsItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, EventsItem.class));
        }
        eventsItemListAdapter.write(out, value.events());
      }
      out.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public EventCategory read(JsonReader in) throws IOException {
      String categoryCode = null;
      String categoryName = null;
      List<EventsItem> events = null;
      // The peek comes before beginObject, so a JSON null in this position is consumed and
      // returned as null instead of failing.
      JsonToken peek = in.peek();
      if (peek == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // Each pass reads one name and consumes exactly one value, leaving the reader on the next
      // name or on the closing brace.
      while (in.hasNext()) {
        String nextName = in.nextName();
        peek = in.peek();
        // An "events": null member leaves the list null, not empty. Callers of events() must
        // handle null.
        if (peek == JsonToken.NULL) {
          in.nextNull();
        } else {
          switch (nextName) {
            case "categoryCode": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
              }
              // A repeated key overwrites the earlier value, so the last occurrence wins.
              categoryCode = stringAdapter.read(in);
              break;
            }
            case "categoryName": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
              }
              categoryName = stringAdapter.read(in);
              break;
            }
            case "events": {
              TypeAdapter<List<EventsItem>> eventsItemListAdapter = this.eventsItemListAdapter;
              if (eventsItemListAdapter == null) {
                eventsItemListAdapter = this.eventsItemListAdapter = (TypeAdapter<List<EventsItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, EventsItem.class));
              }
              events = eventsItemListAdapter.read(in);
              break;
            }

            // Unknown members are skipped rather than rejected.
            default:
              in.skipValue();
          }
        }
      }
      // This throws unless the loop consumed every member, because the reader has to be on the
      // closing brace.
      in.endObject();
      // Arguments must follow the constructor order: categoryCode, categoryName, events.
      return new AutoValue_EventCategory(categoryCode, categoryName, events);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "SectionItem" + ")";
    }
  }
}

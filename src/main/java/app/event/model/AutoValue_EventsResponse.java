/*
 * Converts an events response to and from a JSON object whose single member is "events". The
 * nested GsonTypeAdapter writes that member through a list adapter that Gson resolves for
 * List<EventsItem>, and reads it back the same way, building an AutoValue_EventsResponse from
 * whatever it found. The list adapter is fetched on first use by either write or read and shared
 * through one cached field, so both directions handle elements with the same EventsItem adapter.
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

/**
 * Wraps the event list. A missing "events" key gives null, an explicit null gives null, and an
 * empty array gives an empty list.
 */
final class AutoValue_EventsResponse extends $AutoValue_EventsResponse {

    AutoValue_EventsResponse(
            @Nullable List<EventsItem> events
    ) {
        super(events);
    }

    static final class GsonTypeAdapter extends TypeAdapter<EventsResponse> {
        private final Gson gson;
        /**
         * Resolved on the first non-null list and cached. The field is volatile so other threads
         * see the published reference.
         */
        private volatile TypeAdapter<List<EventsItem>> eventsListAdapter;

        /**
         * The Gson instance supplied here serves every later getAdapter call, so element adapters
         * come from its registered factories.
         */
        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, EventsResponse object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The name is always written, even for a null list, so the output is {"events":null}
            // or, with serializeNulls off, an empty object {}.
            jsonWriter.name("events");
            if (object.events() == null) {
                jsonWriter.nullValue();
            } else {
                // Copying the volatile field into a local gives one read per call, and the null
                // check and the write both use that same reference.
                TypeAdapter<List<EventsItem>> eventsListAdapter = this.eventsListAdapter;
                if (eventsListAdapter == null) {
                    // This cast is unchecked; it matches because the token is built for
                    // List<EventsItem>. Each element goes through whatever adapter Gson holds for
                    // EventsItem.
                    eventsListAdapter = (TypeAdapter<List<EventsItem>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, EventsItem.class));
                    this.eventsListAdapter = eventsListAdapter;
                }
                eventsListAdapter.write(jsonWriter, object.events());
            }
            jsonWriter.endObject();
        }

        @Override
        public EventsResponse read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null response rather than a response holding a null
            // list.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<EventsItem> events = null;
            // If "events" appears twice, the later array replaces the earlier one.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // The null is consumed so the next name can be read, and events stays null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "events": {
                        TypeAdapter<List<EventsItem>> eventsListAdapter = this.eventsListAdapter;
                        if (eventsListAdapter == null) {
                            eventsListAdapter = (TypeAdapter<List<EventsItem>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, EventsItem.class));
                            this.eventsListAdapter = eventsListAdapter;
                        }
                        events = eventsListAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Any other top-level key is skipped, whatever the shape of its value.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_EventsResponse(events);
        }

        @Override
        public String toString() {
            // A label only; neither write nor read uses it.
            return ("TypeAdapter(" + "EventsResponse" + ")");
        }
    }
}

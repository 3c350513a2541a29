/*
 * Converts event summaries between Gson JSON objects and EventsItem values. The nested adapter's
 * write emits six named string members in a fixed order, and its read accepts those keys in any
 * order and skips unknown ones. It then builds the item through the package-private constructor,
 * which forwards all six strings to the superclass. Both directions share one lazily fetched
 * String adapter held by the adapter instance, so the supplied Gson must be able to provide an
 * adapter for String. A round trip keeps every field because the poster value uses the same key in
 * both directions.
 */
package app.event.model;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete EventsItem built by the nested adapter. All six components are nullable Strings, passed
 * straight to the superclass.
 */
final class AutoValue_EventsItem extends $AutoValue_EventsItem {

    /**
     * Package-private, so only code in app.event.model can call it; the adapter's read is the
     * caller shown here, and it may pass null for any slot.
     */
    AutoValue_EventsItem(
            @Nullable String eventStartTime,
            @Nullable String eventStartDate,
            @Nullable String eventName,
            @Nullable String eventCode,
            @Nullable String eventPosterUrl,
            @Nullable String statusText
    ) {
        // These same-typed arguments are positional, and a swap still compiles. The order must
        // match the superclass constructor.
        super(
                eventStartTime,
                eventStartDate,
                eventName,
                eventCode,
                eventPosterUrl,
                statusText
        );
    }

    /**
     * Reads and writes one event summary object. The poster value travels under the key
     * "eventPoster". Write takes it from eventPoster(), and read passes it into the eventPosterUrl
     * constructor slot.
     */
    static final class GsonTypeAdapter extends TypeAdapter<EventsItem> {
        /**
         * Used only to look up the String adapter on first need, never to serialize the whole
         * item.
         */
        private final Gson gson;
        /**
         * Cached on the first non-null string. The field is volatile so a reference set by one
         * thread is visible to others, and a race only repeats the lookup.
         */
        private volatile TypeAdapter<String> stringAdapter;

        /**
         * No lookup happens here, so building the adapter is cheap; the String adapter is fetched
         * on the first non-null value read or written.
         */
        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, EventsItem object) throws IOException {
            // A null item becomes a bare JSON null rather than an empty object, and read turns
            // that token back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Each key is named before its value. Whether a null value keeps its key in the output
            // depends on the JsonWriter's serializeNulls setting, because when that setting is
            // off, nullValue drops the pending name.
            jsonWriter.beginObject();
            jsonWriter.name("eventStartTime");
            // A null accessor result never touches the String adapter, so an item whose fields are
            // all null is written without fetching it.
            if (object.eventStartTime() == null) {
                jsonWriter.nullValue();
            } else {
                // Copies the volatile field into a local so the null check and the write use the
                // same adapter reference.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.eventStartTime());
            }
            jsonWriter.name("eventStartDate");
            if (object.eventStartDate() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.eventStartDate());
            }
            jsonWriter.name("eventName");
            if (object.eventName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.eventName());
            }
            jsonWriter.name("eventCode");
            if (object.eventCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.eventCode());
            }
            // The accessor is eventPoster() while the constructor slot is eventPosterUrl; if this
            // key changes without the matching read case, a round trip silently loses the poster.
            jsonWriter.name("eventPoster");
            if (object.eventPoster() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.eventPoster());
            }
            jsonWriter.name("statusText");
            if (object.statusText() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.statusText());
            }
            // If any value write throws IOException first, this is not reached and the exception
            // propagates with the object still open.
            jsonWriter.endObject();
        }

        @Override
        public EventsItem read(JsonReader jsonReader) throws IOException {
            // Peeking first lets a top-level JSON null yield a null item instead of failing in
            // beginObject, which needs an object start.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                // An empty object {} takes the other path and yields an item with all six fields
                // null.
                return null;
            }
            // Any other token, such as an array or a bare string, makes beginObject throw
            // IllegalStateException.
            jsonReader.beginObject();
            // These locals are declared in a different order from the constructor parameters; see
            // the call at the end.
            String eventStartTime = null;
            String eventStartDate = null;
            String eventName = null;
            String eventPoster = null;
            String statusText = null;
            String eventCode = null;
            // If a key repeats, the later value overwrites the earlier one; for example, two
            // "eventName" members keep the second.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null is consumed so the loop lands on the next name. The field stays
                // null, as if the key were absent.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Matching is exact and case-sensitive, so a key like "EventName" falls to default
                // and is skipped.
                switch (_name) {
                    case "eventStartTime": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        // With Gson's built-in String adapter, a number or boolean token is kept
                        // as its text, so 1900 becomes "1900". An object or array value makes the
                        // read throw.
                        eventStartTime = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "eventStartDate": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        eventStartDate = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "eventName": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        eventName = stringAdapter.read(jsonReader);
                        break;
                    }
                    // This case reads the same key that write emits, so an input key named
                    // "eventPosterUrl" is not recognized and is skipped.
                    case "eventPoster": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        eventPoster = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "statusText": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        statusText = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "eventCode": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        eventCode = stringAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Consumes the whole value, including any nested objects or arrays, so the
                        // next loop pass starts at a member name.
                        jsonReader.skipValue();
                    }
                }
            }
            // This is reached only after hasNext reports no more members; it leaves the reader
            // after the object so a caller can read sibling tokens.
            jsonReader.endObject();
            // eventCode is passed fourth and eventPoster fifth to match the constructor, not the
            // order in which the locals are declared.
            return new AutoValue_EventsItem(eventStartTime, eventStartDate, eventName, eventCode, eventPoster, statusText);
        }

        @Override
        public String toString() {
            // Names only the type, never field values, so printing the adapter exposes no event
            // data.
            return ("TypeAdapter(" + "EventsItem" + ")");
        }
    }
}

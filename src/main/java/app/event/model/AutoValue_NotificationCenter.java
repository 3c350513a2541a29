/*
 * Defines the concrete NotificationCenter value around one list of Notification, together with the
 * Gson TypeAdapter that maps it to a JSON object with the single key notifications. write emits
 * that key with either the list or a JSON null. read scans the object's keys, hands the
 * notifications value to a list adapter and skips every other key. The list adapter is fetched
 * from the owning Gson on first use and cached in a volatile field that both directions share.
 */
package app.event.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Wraps one list of notifications. The list is empty when the key is missing or null.
 */
final class AutoValue_NotificationCenter extends $AutoValue_NotificationCenter {

    /**
     * Passes the list to the superclass unchanged. read starts from Collections.emptyList(), so a
     * missing key gives an empty, unmodifiable list here rather than null.
     */
    AutoValue_NotificationCenter(List<Notification> notifications) {
        super(notifications);
    }

    @SuppressWarnings("unused")
    static final class GsonTypeAdapter extends TypeAdapter<NotificationCenter> {
        /**
         * The owning Gson, used only to resolve the list adapter.
         */
        private final Gson gson;
        /**
         * A single adapter for the whole list. Elements are handled by whatever adapter Gson has
         * for Notification.
         */
        private volatile TypeAdapter<List<Notification>> notificationsAdapter;
        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, NotificationCenter notificationCenter) throws IOException {
            // A null center becomes a JSON null, and read maps that back to null.
            if (notificationCenter == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("notifications");
            // A null list is written as the key followed by a JSON null. read turns that into an
            // empty list, so a null list does not survive a round trip.
            if (notificationCenter.notifications() == null) {
                jsonWriter.nullValue();
            } else {
                // Copying the volatile field into a local reads it once. The lookup runs only
                // while the cache is still empty.
                TypeAdapter<List<Notification>> notificationsAdapter = this.notificationsAdapter;
                if (notificationsAdapter == null) {
                    // getParameterized keeps Notification as the element type so each element is
                    // read as a Notification. The cast is unchecked because getAdapter does not
                    // carry the generic list type.
                    this.notificationsAdapter = notificationsAdapter = (TypeAdapter<List<Notification>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Notification.class));
                }
                notificationsAdapter.write(jsonWriter, notificationCenter.notifications());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings({"WeakerAccess", "unchecked"})
        public NotificationCenter read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and returned as null, not as a center with an
            // empty list.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // An empty JSON array, a missing key and a null value all yield an empty list.
            List<Notification> notifications = Collections.emptyList();
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A JSON null value is consumed and skipped, which leaves notifications at its
                // empty default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                final String _name_hashCode = _name;
                final int _name_hashCode_code = _name_hashCode.hashCode();
                int _name_hashCode_result = -1;
                // The hashCode hit is confirmed with equals, since other keys can share a hash
                // code. A miss falls through to skipValue.
                switch (_name_hashCode_code) {
                    case 1272354024:
                        if (_name_hashCode.equals("notifications")) { _name_hashCode_result = 0; }
                        break;
                    default: break;
                }
                // Only result 0, set when the key equals notifications, reads the value. The
                // starting -1 stands for every other key.
                switch (_name_hashCode_result) {
                    case 0: {
                        TypeAdapter<List<Notification>> notificationsAdapter = this.notificationsAdapter;
                        if (notificationsAdapter == null) {
                            this.notificationsAdapter = notificationsAdapter = (TypeAdapter<List<Notification>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Notification.class));
                        }
                        // If notifications appears twice, the later list replaces the earlier one.
                        notifications = notificationsAdapter.read(jsonReader);
                    } break;
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The instance is built once, after endObject has consumed the closing brace.
            return new AutoValue_NotificationCenter(notifications);
        }

        @Override
        public String toString() {
            // A fixed label that does not depend on the list held.
            return "TypeAdapter(" + "NotificationCenterResponse" + ")";
        }
    }

}

/*
 * Converts notifications to and from a JSON object with five string members: event code, message,
 * time, event name and poster. GsonTypeAdapter.write emits all five keys in a fixed order, with a
 * JSON null for each empty field. read gathers the members in any order into locals and then calls
 * the constructor once. A single string adapter serves every field in both directions; it is
 * looked up from the injected Gson the first time a non-null value is met and cached in a volatile
 * field.
 */
package app.event.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete Notification that the adapter's read returns; it passes all five strings to the
 * superclass in the same order as its parameters.
 */
final class AutoValue_Notification extends $AutoValue_Notification {
  AutoValue_Notification(
      String eventCode,
      String notificationMsg,
      String notificationTime,
      String eventName,
      String eventPoster) {
    super(eventCode, notificationMsg, notificationTime, eventName, eventPoster);
  }

  /**
   * Gson adapter that writes a Notification as a flat JSON object of five string members. Reading
   * always builds an AutoValue_Notification, whatever Notification subtype was written.
   */
  static final class GsonTypeAdapter extends TypeAdapter<Notification> {
    private final Gson gson;
    /**
     * The String adapter is looked up lazily and cached. If threads race on first use, each may
     * look it up, and the last one stored is kept.
     */
    private volatile TypeAdapter<String> stringAdapter;

    /**
     * Holding the Gson instance lets the lookup wait until write or read first needs a string
     * adapter.
     */
    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, Notification value) throws IOException {
      // A null Notification is written as JSON null, not as an empty object.
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("eventCode");
      // A null field is written as the name plus null. Whether the key is actually emitted depends
      // on the writer's serializeNulls setting.
      if (value.eventCode() == null) {
        out.nullValue();
      } else {
        // One read of the volatile field into a local keeps the null check and the write on the
        // same reference.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          // The result is stored after the lookup, so later fields and later calls skip
          // getAdapter.
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(out, value.eventCode());
      }
      // The remaining keys also use the accessor names unchanged, so the JSON names match the Java
      // field names one for one.
      out.name("notificationMsg");
      if (value.notificationMsg() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(out, value.notificationMsg());
      }
      out.name("notificationTime");
      if (value.notificationTime() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(out, value.notificationTime());
      }
      out.name("eventName");
      if (value.eventName() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(out, value.eventName());
      }
      out.name("eventPoster");
      if (value.eventPoster() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(out, value.eventPoster());
      }
      // For example, a Notification with eventCode "E1" and the rest null writes
      // {"eventCode":"E1"} with serializeNulls off.
      out.endObject();
    }

    @Override
    public Notification read(JsonReader in) throws IOException {
      // The locals are declared before the top-level null check and go unused on that path.
      String eventCode = null;
      String notificationMsg = null;
      String notificationTime = null;
      String eventName = null;
      String eventPoster = null;
      // A top-level JSON null reads back as a null Notification.
      JsonToken peek = in.peek();
      if (peek == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      // beginObject throws for anything but an object start, such as an array or a bare string.
      in.beginObject();
      while (in.hasNext()) {
        String nextName = in.nextName();
        // peek is reused for the value token once nextName has consumed the member's name.
        peek = in.peek();
        // A member whose value is null is consumed and leaves its field null, the same as a
        // missing key.
        if (peek == JsonToken.NULL) {
          in.nextNull();
        } else {
          // Names match exactly and are case-sensitive. If a key appears twice, the last value
          // wins.
          switch (nextName) {
            case "eventCode": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                stringAdapter = gson.getAdapter(String.class);
                this.stringAdapter = stringAdapter;
              }
              // With Gson's built-in String adapter, a number or boolean value reads as its text,
              // while an object or array throws.
              eventCode = stringAdapter.read(in);
              break;
            }
            case "notificationMsg": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                stringAdapter = gson.getAdapter(String.class);
                this.stringAdapter = stringAdapter;
              }
              notificationMsg = stringAdapter.read(in);
              break;
            }
            case "notificationTime": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                stringAdapter = gson.getAdapter(String.class);
                this.stringAdapter = stringAdapter;
              }
              notificationTime = stringAdapter.read(in);
              break;
            }
            case "eventName": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                stringAdapter = gson.getAdapter(String.class);
                this.stringAdapter = stringAdapter;
              }
              eventName = stringAdapter.read(in);
              break;
            }
            case "eventPoster": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                stringAdapter = gson.getAdapter(String.class);
                this.stringAdapter = stringAdapter;
              }
              eventPoster = stringAdapter.read(in);
              break;
            }

            // Unknown members are skipped, so extra keys do not fail the read.
            default:
              in.skipValue();
          }
        }
      }
      // A missing closing brace makes the reader throw an IOException, so no partial Notification
      // is returned.
      in.endObject();
      // Arguments must follow the constructor order: eventCode, notificationMsg, notificationTime,
      // eventName, eventPoster.
      return new AutoValue_Notification(eventCode, notificationMsg, notificationTime, eventName, eventPoster);
    }

    @Override
    public String toString() {
      // A label only; neither write nor read depends on it.
      return "TypeAdapter(" + "NotificationsItem" + ")";
    }
  }
}

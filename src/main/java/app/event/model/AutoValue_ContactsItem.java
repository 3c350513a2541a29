/*
 * Converts a contact record with eight nullable text fields to and from a JSON object through
 * Gson's streaming API. write emits every field under its JSON key, while read walks the incoming
 * object and feeds each recognised value into a ContactsItem builder, whose build call produces
 * the result. A single String adapter, fetched lazily from the Gson instance, is shared by every
 * field in both directions. The avatar is the only field whose JSON key, contactImg, differs from
 * its accessor name.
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
 * Concrete record type whose constructor passes all eight values straight to the superclass in
 * declared order.
 */
final class AutoValue_ContactsItem extends $AutoValue_ContactsItem {
  AutoValue_ContactsItem(@Nullable String contactNum, @Nullable String contactEmail,
      @Nullable String contactWebsite, @Nullable String contactName, @Nullable String contactTwitter,
      @Nullable String contactFb, @Nullable String contactIg, @Nullable String contactAvatar) {
    super(contactNum, contactEmail, contactWebsite, contactName, contactTwitter, contactFb, contactIg, contactAvatar);
  }

  static final class GsonTypeAdapter extends TypeAdapter<ContactsItem> {
    private final Gson gson;

    /**
     * Stays null until the first non-null field is written or read. Two threads racing may each
     * call getAdapter, and the later assignment replaces the earlier one.
     */
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, ContactsItem object) throws IOException {
      // A null record is written as a JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("contactNum");
      // A null field goes out as nullValue. The key survives only when the writer has
      // serializeNulls on; otherwise JsonWriter drops the pending name along with the null.
      if (object.contactNum() == null) {
        jsonWriter.nullValue();
      } else {
        // Copies the volatile field to a local once, so the check and the write see the same
        // adapter.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.contactNum());
      }
      jsonWriter.name("contactEmail");
      if (object.contactEmail() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.contactEmail());
      }
      jsonWriter.name("contactWebsite");
      if (object.contactWebsite() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.contactWebsite());
      }
      jsonWriter.name("contactName");
      if (object.contactName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.contactName());
      }
      jsonWriter.name("contactTwitter");
      if (object.contactTwitter() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.contactTwitter());
      }
      jsonWriter.name("contactFb");
      if (object.contactFb() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.contactFb());
      }
      jsonWriter.name("contactIg");
      if (object.contactIg() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.contactIg());
      }
      // The avatar is written under contactImg, and read maps that key back to contactAvatar, so
      // both places must change together.
      jsonWriter.name("contactImg");
      if (object.contactAvatar() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.contactAvatar());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ContactsItem" + ")";
    }

    /**
     * The result comes from the builder's build rather than from this class's constructor.
     */
    @SuppressWarnings("unchecked")
    @Override
    public ContactsItem read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null record and consumes the token, keeping the reader positioned.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // One builder per object. A property whose key never arrives is never set on it, so its
      // value is whatever build gives an unset property.
      ContactsItem.ContactsItemBuilder contactsItemBuilder = ContactsItem.builder();
      // Keys are matched in any order. If a key repeats, the builder setter runs again and the
      // later value wins.
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // An explicit null is consumed without calling the builder, so it is treated the same as
        // an absent key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "contactNum": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            contactsItemBuilder.contactNum(stringAdapter.read(jsonReader));
            break;
          }
          case "contactEmail": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            contactsItemBuilder.contactEmail(stringAdapter.read(jsonReader));
            break;
          }
          case "contactWebsite": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            contactsItemBuilder.contactWebsite(stringAdapter.read(jsonReader));
            break;
          }
          case "contactName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            contactsItemBuilder.contactName(stringAdapter.read(jsonReader));
            break;
          }
          case "contactTwitter": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            contactsItemBuilder.contactTwitter(stringAdapter.read(jsonReader));
            break;
          }
          case "contactFb": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            contactsItemBuilder.contactFb(stringAdapter.read(jsonReader));
            break;
          }
          case "contactIg": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            contactsItemBuilder.contactIg(stringAdapter.read(jsonReader));
            break;
          }
          case "contactImg": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            // The JSON key contactImg fills the contactAvatar property.
            contactsItemBuilder.contactAvatar(stringAdapter.read(jsonReader));
            break;
          }
          // An unrecognised key is skipped along with its entire value, including nested objects
          // or arrays.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // build runs only after endObject, so an object that is cut off fails in the reader before
      // any record is built.
      return contactsItemBuilder.build();
    }
  }
}

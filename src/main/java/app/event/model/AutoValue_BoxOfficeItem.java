/*
 * Converts a box-office record with six nullable text fields to and from a JSON object through
 * Gson's streaming API. write emits each field under its JSON key, and read rebuilds the record
 * from whatever keys arrive, in any order. Both directions share one String adapter, which is
 * looked up from the Gson instance on first use and then reused. Three JSON keys differ from the
 * accessor names: longitude is boxOfficeLong, latitude is boxOfficeLat and the icon URL is
 * boxOfficeImg.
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
 * Concrete record type whose constructor forwards all six values, in the same order, to the
 * superclass; read is where this file creates one.
 */
final class AutoValue_BoxOfficeItem extends $AutoValue_BoxOfficeItem {
  AutoValue_BoxOfficeItem(@Nullable String boxOfficeName, @Nullable String boxOfficeLongitude,
      @Nullable String boxOfficeLatitude, @Nullable String boxOfficeTel,
      @Nullable String boxOfficeLocation, @Nullable String boxOfficeIconUrl) {
    super(boxOfficeName, boxOfficeLongitude, boxOfficeLatitude, boxOfficeTel, boxOfficeLocation,
        boxOfficeIconUrl);
  }

  static final class GsonTypeAdapter extends TypeAdapter<BoxOfficeItem> {
    private final Gson gson;

    /**
     * Stays null until the first non-null field is written or read. Two threads racing may each
     * call getAdapter, and the later assignment simply replaces the earlier one.
     */
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, BoxOfficeItem object) throws IOException {
      // A null record becomes a JSON null rather than an empty object, which read turns back into
      // null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("boxOfficeName");
      // A null field goes out as nullValue. Whether the key then appears depends on the writer's
      // serializeNulls setting, because JsonWriter drops a pending name paired with a null value
      // when that setting is off.
      if (object.boxOfficeName() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the volatile field once into a local, so the null check and the write use the same
        // reference.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.boxOfficeName());
      }
      // The key is boxOfficeLong, not the accessor name, and read matches the same short key, so
      // both sides must change together.
      jsonWriter.name("boxOfficeLong");
      if (object.boxOfficeLongitude() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.boxOfficeLongitude());
      }
      jsonWriter.name("boxOfficeLat");
      if (object.boxOfficeLatitude() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.boxOfficeLatitude());
      }
      jsonWriter.name("boxOfficeTel");
      if (object.boxOfficeTel() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.boxOfficeTel());
      }
      jsonWriter.name("boxOfficeLocation");
      if (object.boxOfficeLocation() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.boxOfficeLocation());
      }
      // The icon URL travels under boxOfficeImg.
      jsonWriter.name("boxOfficeImg");
      if (object.boxOfficeIconUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.boxOfficeIconUrl());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "BoxofficesItem" + ")";
    }

    @SuppressWarnings("unchecked")
    @Override
    public BoxOfficeItem read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null record and consumes the token, so the reader stays correctly
      // positioned for its caller.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String boxOfficeName = null;
      String boxOfficeLongitude = null;
      String boxOfficeLatitude = null;
      String boxOfficeTel = null;
      String boxOfficeLocation = null;
      String boxOfficeIconUrl = null;
      // Keys may arrive in any order. A key seen twice overwrites the earlier value, and a missing
      // key leaves its local at null.
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // An explicit null value is consumed and skipped, so it leaves the field null, exactly
        // like an absent key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "boxOfficeName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            boxOfficeName = stringAdapter.read(jsonReader);
            break;
          }
          case "boxOfficeLong": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            boxOfficeLongitude = stringAdapter.read(jsonReader);
            break;
          }
          case "boxOfficeLat": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            boxOfficeLatitude = stringAdapter.read(jsonReader);
            break;
          }
          case "boxOfficeTel": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            boxOfficeTel = stringAdapter.read(jsonReader);
            break;
          }
          case "boxOfficeLocation": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            boxOfficeLocation = stringAdapter.read(jsonReader);
            break;
          }
          case "boxOfficeImg": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            boxOfficeIconUrl = stringAdapter.read(jsonReader);
            break;
          }
          // An unrecognised key is skipped together with its whole value, nested objects included,
          // so extra fields do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // All six values, null or not, go to the constructor in declared order; since all are
      // Strings, swapping latitude and longitude here would still compile.
      return new AutoValue_BoxOfficeItem(boxOfficeName, boxOfficeLongitude, boxOfficeLatitude, boxOfficeTel, boxOfficeLocation, boxOfficeIconUrl);
    }
  }
}

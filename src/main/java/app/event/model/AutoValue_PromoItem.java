/*
 * Defines the concrete PromoItem value, seven nullable strings handed unchanged to
 * $AutoValue_PromoItem, together with its Gson TypeAdapter. write emits one JSON object and asks
 * the shared String adapter for each non-null field. read accepts the keys in any order, fills
 * seven locals and builds one instance at the end. Both directions share the lazily cached
 * stringAdapter, which is fetched from the owning Gson the first time a non-null field is written
 * or read.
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
 * Value class produced by the nested adapter. Every field may be null, because a missing or
 * JSON-null key leaves its constructor argument null.
 */
final class AutoValue_PromoItem extends $AutoValue_PromoItem {
  /**
   * The arguments reach the superclass in the same order read collects them: externalUrl,
   * imageUrl, title, description, buttonText, adLabel, id. All seven are String, so swapping two
   * would still compile and would cross the fields.
   */
  AutoValue_PromoItem(@Nullable String externalUrl, @Nullable String imageUrl,
      @Nullable String title, @Nullable String description, @Nullable String buttonText,
      @Nullable String adLabel, @Nullable String id) {
    super(externalUrl, imageUrl, title, description, buttonText, adLabel, id);
  }

  /**
   * Gson adapter for advertisements. Each of the seven fields is written and read under a key
   * equal to its accessor name, and read builds instances of the outer class.
   */
  static final class GsonTypeAdapter extends TypeAdapter<PromoItem> {
    /**
     * The Gson that owns this adapter, used only to look up the String adapter.
     */
    private final Gson gson;

    /**
     * Fetched lazily from the owning Gson on first use and shared by every field. volatile makes a
     * fetched adapter visible to other threads. Two threads may each fetch one, and either works
     * since both come from the same Gson.
     */
    private volatile TypeAdapter<String> stringAdapter;

    /**
     * Only stores gson. No adapter is resolved until a non-null field is written or read.
     */
    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, PromoItem object) throws IOException {
      // A null advertisement is written as a JSON null, not an empty object, and read turns that
      // back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All seven keys always come out in this fixed order, externalUrl first and id last. read
      // does not depend on that order.
      jsonWriter.beginObject();
      jsonWriter.name("externalUrl");
      // A null field is still emitted as its name plus null. Whether that pair reaches the output
      // depends on the writer's serializeNulls setting.
      if (object.externalUrl() == null) {
        jsonWriter.nullValue();
      } else {
        // Copying the volatile field into a local reads it once. getAdapter runs only until the
        // first assignment.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.externalUrl());
      }
      // Each later field repeats the same pattern. Only the first non-null field of the first call
      // triggers getAdapter.
      jsonWriter.name("imageUrl");
      if (object.imageUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.imageUrl());
      }
      jsonWriter.name("title");
      if (object.title() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.title());
      }
      jsonWriter.name("description");
      if (object.description() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.description());
      }
      jsonWriter.name("buttonText");
      if (object.buttonText() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.buttonText());
      }
      jsonWriter.name("adLabel");
      if (object.adLabel() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.adLabel());
      }
      jsonWriter.name("id");
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.id());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      // Returns the same fixed text whatever the adapter's state.
      return "TypeAdapter(" + "AdvertisementResponse" + ")";
    }

    @SuppressWarnings("unchecked")
    @Override
    public PromoItem read(JsonReader jsonReader) throws IOException {
      // Peeking first lets a JSON null be consumed and returned as null, where beginObject would
      // throw on it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local stays null unless its key appears with a non-null value.
      String externalUrl = null;
      String imageUrl = null;
      String title = null;
      String description = null;
      String buttonText = null;
      String adLabel = null;
      String id = null;
      // Keys may arrive in any order. A key that appears twice keeps its last value.
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A JSON null is consumed and treated like an absent key, so the local keeps its null
        // default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // The switch on a String compares with equals, so key matching is exact and
        // case-sensitive. For example, "Title" falls to default and is skipped.
        switch (name) {
          case "externalUrl": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            externalUrl = stringAdapter.read(jsonReader);
            break;
          }
          case "imageUrl": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            imageUrl = stringAdapter.read(jsonReader);
            break;
          }
          case "title": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            title = stringAdapter.read(jsonReader);
            break;
          }
          case "description": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            description = stringAdapter.read(jsonReader);
            break;
          }
          case "buttonText": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            buttonText = stringAdapter.read(jsonReader);
            break;
          }
          case "adLabel": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            adLabel = stringAdapter.read(jsonReader);
            break;
          }
          case "id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            id = stringAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, including nested objects or arrays, so extra fields in
          // a response do not fail parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace, which leaves the reader positioned after this item for an
      // enclosing array or object.
      jsonReader.endObject();
      // All fields are collected first and passed to the constructor once, after the closing brace
      // has been consumed.
      return new AutoValue_PromoItem(externalUrl, imageUrl, title, description, buttonText, adLabel, id);
    }
  }
}

/*
 * Carries maintenance settings, four strings and one Boolean flag, to and from a flat JSON object
 * through Gson. GsonTypeAdapter.write emits the five keys in a fixed order, and read accepts them
 * in any order, keeping each value in a local until the Maintenance is built at the end. Strings
 * go through one lazily fetched string adapter and the showAd flag through a separate Boolean
 * adapter, each cached in its own volatile field after the first lookup. Absent and null members
 * both leave their field null.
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
 * Maintenance data with four nullable strings and a boxed Boolean. The JSON key "splashScreen"
 * maps to showSplashScreen.
 */
final class AutoValue_Maintenance extends $AutoValue_Maintenance {

    AutoValue_Maintenance(@Nullable String button,
                         @Nullable String message,
                         @Nullable String versionNumber,
                         @Nullable String showSplashScreen,
                         @Nullable Boolean showAd) {
        super(button,
                message,
                versionNumber,
                showSplashScreen,
                showAd);
    }

    @SuppressWarnings("unused")
    static final class GsonTypeAdapter extends TypeAdapter<Maintenance> {
        private final Gson gson;
        /**
         * Shared by button, message, versionNumber and the splash-screen field in both write and
         * read; it stays null until one of them is non-null.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Kept apart from stringAdapter because showAd alone uses Boolean. It is fetched only when
         * a non-null showAd is written or read.
         */
        private volatile TypeAdapter<Boolean> booleanAdapter;
        /**
         * No adapters are fetched here; each one is looked up from this Gson the first time it is
         * needed.
         */
        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Maintenance maintenance) throws IOException {
            // A null Maintenance becomes a bare JSON null instead of an object.
            if (maintenance == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // For example, a Maintenance with only button set to "OK" writes {"button":"OK"} with
            // serializeNulls off, or all five keys with four nulls when it is on.
            jsonWriter.name("button");
            if (maintenance.button() == null) {
                jsonWriter.nullValue();
            } else {
                // The local copy means one volatile read per field, and on a miss the chained
                // assignment fills both the field and the local.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, maintenance.button());
            }
            jsonWriter.name("message");
            if (maintenance.message() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, maintenance.message());
            }
            jsonWriter.name("versionNumber");
            if (maintenance.versionNumber() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, maintenance.versionNumber());
            }
            // showSplashScreen is a String, not a Boolean, so it goes through the string adapter.
            // It must keep the "splashScreen" key that read matches.
            jsonWriter.name("splashScreen");
            if (maintenance.showSplashScreen() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, maintenance.showSplashScreen());
            }
            // showAd is a boxed Boolean, so null here means unset, which is distinct from false.
            jsonWriter.name("showAd");
            if (maintenance.showAd() == null) {
                jsonWriter.nullValue();
            } else {
                // Only a non-null showAd triggers the Boolean lookup, so an object whose showAd is
                // null never fetches booleanAdapter.
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null) {
                    this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
                }
                booleanAdapter.write(jsonWriter, maintenance.showAd());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("WeakerAccess")
        public Maintenance read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null reads as a null Maintenance, and beginObject throws on any
            // other non-object token.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String button = null;
            String message = null;
            String versionNumber = null;
            String showSplashScreen = null;
            // showAd stays null when the key is absent or null. Unboxing it without a null check
            // throws NullPointerException.
            Boolean showAd = null;
            while (jsonReader.hasNext()) {
                // The name is taken before the peek, so the peek sees this member's value.
                final String _name = jsonReader.nextName();
                // Consuming the null here keeps both adapters from ever reading a JSON null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Matching is exact and case-sensitive, and a repeated key overwrites the earlier
                // value.
                switch (_name) {
                    case "button": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        button = stringAdapter.read(jsonReader);
                    } break;
                    case "message": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        message = stringAdapter.read(jsonReader);
                    } break;
                    case "versionNumber": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        versionNumber = stringAdapter.read(jsonReader);
                    } break;
                    // The JSON key differs from the field name, as in write. Both sides must
                    // change together.
                    case "splashScreen": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        // The value stays text; Gson's built-in string adapter reads a JSON true
                        // here as the string "true", not as a Boolean.
                        showSplashScreen = stringAdapter.read(jsonReader);
                    } break;
                    // With Gson's built-in Boolean adapter, true and false are read directly and a
                    // string is parsed, so {"showAd":"true"} gives TRUE and any other string, such
                    // as "yes", gives FALSE, while a number throws.
                    case "showAd": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
                        }
                        showAd = booleanAdapter.read(jsonReader);
                    } break;
                    // Unknown keys are skipped with their whole value.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject consumes the closing brace, and a truncated object makes the reader throw
            // an IOException instead of returning partial data.
            jsonReader.endObject();
            // Argument order must match the constructor. The four String parameters can be swapped
            // without a compile error.
            return new AutoValue_Maintenance(button, message, versionNumber, showSplashScreen, showAd);
        }

        @Override
        public String toString() {
            // A label only; neither write nor read uses it.
            return "TypeAdapter(" + "MaintenanceResponse" + ")";
        }
    }

}

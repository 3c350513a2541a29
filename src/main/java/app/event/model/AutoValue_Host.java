/*
 * Maps a host's contact and profile details to and from a flat JSON object of eight string
 * members. GsonTypeAdapter.write always emits all eight keys, writing a JSON null for each empty
 * field. read takes the members in whatever order they arrive, matches each name in a string
 * switch and stores the value in a local. Both methods go through one string adapter that is
 * fetched from the injected Gson on first need and shared through a volatile field. read always
 * returns a fresh AutoValue_Host built from those locals.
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
 * Holds eight nullable strings. Two JSON keys differ from the field names: "hostContact" maps to
 * hostContactNumber and "hostImg" maps to hostImageUrl.
 */
final class AutoValue_Host extends $AutoValue_Host {

    AutoValue_Host(@Nullable String hostName,
              @Nullable String hostContactNumber,
              @Nullable String hostEmail,
              @Nullable String hostWebsite,
              @Nullable String hostImageUrl,
              @Nullable String hostIg,
              @Nullable String hostFb,
              @Nullable String hostTwitter) {
        // Values pass to the superclass in the same order as the parameters, so each position must
        // line up with the matching accessor.
        super(hostName,
                hostContactNumber,
                hostEmail,
                hostWebsite,
                hostImageUrl,
                hostIg,
                hostFb,
                hostTwitter);
    }

    /**
     * One instance serves both directions and keeps only the Gson reference and the cached string
     * adapter, so no per-call state carries over between reads.
     */
    @SuppressWarnings("unused")
    static final class GsonTypeAdapter extends TypeAdapter<Host> {
        private final Gson gson;
        /**
         * One string adapter is shared by all eight fields. It is fetched on first use, and a race
         * between threads only means getAdapter runs more than once.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * The Gson instance is kept so the string adapter can be looked up lazily; the constructor
         * does no lookup of its own.
         */
        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Host host) throws IOException {
            // A null Host writes a bare JSON null and no object, and read turns that back into a
            // null Host.
            if (host == null) {
                jsonWriter.nullValue();
                return;
            }
            // beginObject has to open the object before any name, because JsonWriter rejects a
            // name outside an object.
            jsonWriter.beginObject();
            // Keys are written in this fixed order. read accepts them in any order.
            jsonWriter.name("hostName");
            // A null field is written as name plus nullValue. The writer's serializeNulls setting
            // decides whether the pair appears in the output.
            if (host.hostName() == null) {
                jsonWriter.nullValue();
            } else {
                // Reading the volatile field once into a local means the null check and the write
                // below use the same reference.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    // The chained assignment stores the adapter in both the field and the local in
                    // one step, so later fields skip getAdapter.
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, host.hostName());
            }
            // The key here is "hostContact", not the field name. read matches the same key, so
            // renaming it on only one side breaks the round trip.
            jsonWriter.name("hostContact");
            if (host.hostContactNumber() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, host.hostContactNumber());
            }
            // hostEmail and the keys after it use the field names as JSON keys unchanged.
            jsonWriter.name("hostEmail");
            if (host.hostEmail() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, host.hostEmail());
            }
            jsonWriter.name("hostWebsite");
            if (host.hostWebsite() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, host.hostWebsite());
            }
            // The key "hostImg" must match the case label in read for hostImageUrl to survive a
            // round trip.
            jsonWriter.name("hostImg");
            if (host.hostImageUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, host.hostImageUrl());
            }
            jsonWriter.name("hostIg");
            if (host.hostIg() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, host.hostIg());
            }
            jsonWriter.name("hostFb");
            if (host.hostFb() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, host.hostFb());
            }
            jsonWriter.name("hostTwitter");
            if (host.hostTwitter() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, host.hostTwitter());
            }
            // For example, a Host whose only set field is hostName "A" gives {"hostName":"A"} when
            // serializeNulls is off, and all eight keys with seven nulls when it is on.
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("WeakerAccess")
        public Host read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null Host, not a Host whose fields are all null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // beginObject throws if the next token is anything other than an object start, such as
            // an array or a string.
            jsonReader.beginObject();
            // Values gather in locals until the loop ends, because the Host is built only once,
            // through its constructor.
            String hostName = null;
            String hostContactNumber = null;
            String hostEmail = null;
            String hostWebsite = null;
            String hostImageUrl = null;
            String hostIg = null;
            String hostFb = null;
            String hostTwitter = null;
            // A missing key leaves its local null. A repeated key overwrites the earlier value, so
            // the last one wins.
            while (jsonReader.hasNext()) {
                // nextName must come before peek, so that the peek looks at this member's value
                // and not its name.
                final String _name = jsonReader.nextName();
                // A null value is consumed here so that the string adapter never sees it. The
                // field stays null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Matching is exact and case-sensitive. For example, "HostName" goes to default
                // and is skipped.
                switch (_name) {
                    // For example, {"hostName":"A","extra":{"x":1}} sets hostName to "A" here, and
                    // then the default case skips the whole nested object.
                    case "hostName": {
                        // Any of the eight cases may be the first to fetch the adapter, because
                        // the key order in the input is not fixed.
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        // With Gson's built-in String adapter, a number or boolean value is read
                        // as its text, so {"hostName":5} gives "5", while an object or array here
                        // throws.
                        hostName = stringAdapter.read(jsonReader);
                    } break;
                    // The key is "hostContact" but the value lands in hostContactNumber; a member
                    // named "hostContactNumber" goes to default and is dropped.
                    case "hostContact": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        hostContactNumber = stringAdapter.read(jsonReader);
                    } break;
                    case "hostEmail": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        hostEmail = stringAdapter.read(jsonReader);
                    } break;
                    case "hostWebsite": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        hostWebsite = stringAdapter.read(jsonReader);
                    } break;
                    // Likewise "hostImg" fills hostImageUrl, and a member actually named
                    // "hostImageUrl" is skipped.
                    case "hostImg": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        hostImageUrl = stringAdapter.read(jsonReader);
                    } break;
                    case "hostIg": {
                        // Each block reads only its own value, and after break the loop moves on
                        // to the next name.
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        hostIg = stringAdapter.read(jsonReader);
                    } break;
                    case "hostFb": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        hostFb = stringAdapter.read(jsonReader);
                    } break;
                    case "hostTwitter": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        hostTwitter = stringAdapter.read(jsonReader);
                    } break;
                    // skipValue discards unknown keys along with any nested value, so added fields
                    // do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // If the input ends before the closing brace, hasNext or endObject throws an
            // IOException, so a truncated object never yields a partial Host.
            jsonReader.endObject();
            // The arguments must follow the constructor's parameter order. All eight are String,
            // so swapping two of them still compiles.
            return new AutoValue_Host(hostName, hostContactNumber, hostEmail, hostWebsite, hostImageUrl, hostIg, hostFb, hostTwitter);
        }

        @Override
        public String toString() {
            // A label only; neither write nor read depends on it.
            return "TypeAdapter(" + "HostItem" + ")";
        }
    }

}

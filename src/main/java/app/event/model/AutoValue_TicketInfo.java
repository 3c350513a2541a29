/*
 * Defines the concrete TicketInfo value, four nullable strings, together with the Gson TypeAdapter
 * that writes and reads it as a flat JSON object. write always emits ticketCurrency, ticketPrice,
 * ticketName and ticketNote in that order, whether or not they are null. read accepts the keys in
 * any order, drops nulls and unknown keys, and builds one instance at the end. Every non-null
 * field goes through one String adapter, which is looked up from the owning Gson the first time it
 * is needed and kept in a volatile field.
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
 * Concrete tickets item. It passes its four optional strings unchanged to $AutoValue_TicketInfo.
 */
final class AutoValue_TicketInfo extends $AutoValue_TicketInfo {

    /**
     * The argument order must match read's call: currency, price, name, note. All four are String,
     * so a swap would compile and cross the values.
     */
    AutoValue_TicketInfo(
            @Nullable String ticketCurrency,
            @Nullable String ticketPrice,
            @Nullable String ticketName,
            @Nullable String ticketNote) {
        super(ticketCurrency, ticketPrice, ticketName, ticketNote);
    }

    /**
     * Gson adapter that maps a $AutoValue_TicketInfo to and from a JSON object with the keys ticketCurrency,
     * ticketPrice, ticketName and ticketNote.
     */
    static final class GsonTypeAdapter extends TypeAdapter<TicketInfo> {

        /**
         * The String adapter is fetched from gson lazily, on the first non-null field, and then
         * cached. The field is volatile so a stored adapter is visible to other threads. Two
         * threads may both look it up, and the last store wins. An item whose fields are all null
         * never asks gson.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * The owning Gson, used only for the String adapter lookup.
         */
        private final Gson gson;

        /**
         * Stores gson only. No adapter is resolved here.
         */
        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter writer, TicketInfo object) throws IOException {
            // A null item is written as JSON null, so this adapter handles null without a
            // nullSafe() wrapper.
            if (object == null) {
                writer.nullValue();
                return;
            }
            // Keys are emitted in a fixed order that does not depend on the order read accepted
            // them in.
            writer.beginObject();
            writer.name("ticketCurrency");
            // Null fields go through nullValue() after their name. Whether the key appears in the
            // output then depends on the writer's serializeNulls setting.
            if (object.ticketCurrency() == null) {
                writer.nullValue();
            } else {
                // The volatile field is read once into a local. A newly fetched adapter is stored
                // before it is used, so later fields and later calls skip getAdapter.
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(writer, object.ticketCurrency());
            }
            writer.name("ticketPrice");
            if (object.ticketPrice() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(writer, object.ticketPrice());
            }
            writer.name("ticketName");
            if (object.ticketName() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(writer, object.ticketName());
            }
            writer.name("ticketNote");
            if (object.ticketNote() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(writer, object.ticketNote());
            }
            writer.endObject();
        }

        @Override
        public TicketInfo read(JsonReader reader) throws IOException {
            // A top-level JSON null reads back as a null item, not an empty one.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            // beginObject throws if the next value is neither null nor an object, for example a
            // JSON array.
            reader.beginObject();
            // Each local stays null unless its key carries a non-null value.
            String ticketCurrency = null;
            String ticketPrice = null;
            String ticketName = null;
            String ticketNote = null;
            // Loops until the object's closing brace, where hasNext turns false.
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // An explicit JSON null is consumed and leaves the field null, which is the same
                // result as a missing key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // If a key appears twice, the later value overwrites the earlier one.
                switch (_name) {
                    case "ticketCurrency": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter;
                        }
                        ticketCurrency = stringTypeAdapter.read(reader);

                        break;
                    }
                    case "ticketPrice": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter;
                        }
                        ticketPrice = stringTypeAdapter.read(reader);

                        break;
                    }
                    case "ticketName": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter;
                        }
                        ticketName = stringTypeAdapter.read(reader);

                        break;
                    }
                    case "ticketNote": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter;
                        }
                        ticketNote = stringTypeAdapter.read(reader);

                        break;
                    }
                    default:
                        // Unknown keys are skipped, value and all, so extra server fields do not
                        // break parsing.
                        reader.skipValue();
                        break;
                }
            }
            // Consumes the closing brace, which leaves the reader just after this object.
            reader.endObject();
            // No key is required: an empty object {} yields an item whose four fields are all
            // null.
            return new AutoValue_TicketInfo(
                    ticketCurrency,
                    ticketPrice,
                    ticketName,
                    ticketNote);
        }

        @Override
        public String toString() {
            // Returns the same fixed label regardless of state.
            return "TypeAdapter(" + "TicketsItem" + ")";
        }

    }

}

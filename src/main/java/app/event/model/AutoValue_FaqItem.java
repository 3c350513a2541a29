/*
 * Converts FAQ entries to and from a JSON object with "answer" and "question" keys, both plain
 * strings. GsonTypeAdapter.write emits the two keys in a fixed order, and read accepts them in any
 * order, hashing each name to pick a slot before calling the shared string adapter. Both
 * directions fetch that adapter lazily from the same Gson instance and store it in one volatile
 * field. A read that finds neither key still returns an AutoValue_FaqItem, with both fields null.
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
 * Concrete type that GsonTypeAdapter.read builds. Both fields may be null, because a missing key
 * and a JSON null both leave them unset.
 */
final class AutoValue_FaqItem extends $AutoValue_FaqItem {

    AutoValue_FaqItem(@Nullable String faqAnswer,
             @Nullable String faqQuestion) {
        super(faqAnswer,
                faqQuestion);
    }

    @SuppressWarnings("unused")
    static final class GsonTypeAdapter extends TypeAdapter<FaqItem> {
        private final Gson gson;
        /**
         * Looked up from Gson on the first non-null field, not in the constructor. If two threads
         * race here, each may call getAdapter and the later assignment replaces the field.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Only the Gson reference is stored, and no adapter lookup happens until write or read
         * needs one.
         */
        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, FaqItem faqItem) throws IOException {
            if (faqItem == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("answer");
            // A null field is still emitted as a name plus nullValue. Whether that pair reaches
            // the output depends on the writer's serializeNulls setting.
            if (faqItem.faqAnswer() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is read once into a local, so the null check and the write
                // use the same reference even if another thread stores a new one in between.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, faqItem.faqAnswer());
            }
            jsonWriter.name("question");
            if (faqItem.faqQuestion() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, faqItem.faqQuestion());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("WeakerAccess")
        public FaqItem read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null gives a null FaqItem, not an item whose two fields are null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // beginObject throws for any other token, such as an array or a bare string.
            jsonReader.beginObject();
            String faqAnswer = null;
            String faqQuestion = null;
            // A repeated key overwrites the earlier value, so the last one wins.
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // The JSON null is consumed and then skipped. It leaves the field null, the same
                // as a missing key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // The copy under another name changes nothing; it is the same reference as _name.
                final String _name_hashCode = _name;
                final int _name_hashCode_code = _name_hashCode.hashCode();
                int _name_hashCode_result = -1;
                // Keys are dispatched on hashCode first, and equals confirms the match because
                // unrelated keys can share a hash code. Any miss keeps the result at -1 and falls
                // through to skipValue.
                switch (_name_hashCode_code) {
                    // Each case constant must be the String hashCode of the literal in its equals
                    // check; if the two drift apart, that key always falls through to skipValue.
                    case -1412808770:
                        if (_name_hashCode.equals("answer")) { _name_hashCode_result = 0; }
                        break;
                    case -1165870106:
                        if (_name_hashCode.equals("question")) { _name_hashCode_result = 1; }
                        break;
                    default: break;
                }
                // The second switch maps the slot index to a field: 0 is answer, 1 is question,
                // and -1 means no match.
                switch (_name_hashCode_result) {
                    case 0: {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        // For example, {"answer":"Yes","question":"Why?"} sets faqAnswer to "Yes"
                        // here and faqQuestion to "Why?" in case 1.
                        faqAnswer = stringAdapter.read(jsonReader);
                    } break;
                    case 1: {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        faqQuestion = stringAdapter.read(jsonReader);
                    } break;
                    // Unknown keys are skipped whole, including nested objects or arrays, so extra
                    // fields do not stop parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject checks that the closing brace comes next, after the loop has consumed
            // every member.
            jsonReader.endObject();
            return new AutoValue_FaqItem(faqAnswer, faqQuestion);
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "FaqsItem" + ")";
        }
    }

}

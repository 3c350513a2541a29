/*
 * Concrete event-details value and the Gson adapter that converts it into and out of one JSON
 * object. The value carries eleven strings plus the host, tickets, contacts, boxoffices and faqs
 * lists, and passes them unchanged to its superclass. write always emits all sixteen keys in a
 * fixed order, with JSON null for missing values. read accepts the keys in any order, treats JSON
 * null like an absent key, skips unknown keys and builds the value only after the closing brace.
 * Both directions share delegate adapters that are looked up lazily from the Gson instance passed
 * in.
 */
package app.event.model;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Concrete value built by the nested adapter when it reads JSON. Every component may be null, both
 * when its key is absent and when the key holds an explicit JSON null. This class adds no checks
 * of its own.
 */
final class AutoValue_EventDetailsResponse extends $AutoValue_EventDetailsResponse {

    /**
     * Any mix of nulls is accepted; read passes null for every key that was absent or null in the
     * JSON.
     */
    AutoValue_EventDetailsResponse(
            @Nullable String eventCode,
            @Nullable String eventName,
            @Nullable String eventPosterUrl,
            @Nullable String eventStartTime,
            @Nullable String eventStartDate,
            @Nullable String eventTicketUrl,
            @Nullable String eventRegistration,
            @Nullable String eventDescription,
            @Nullable String eventLocation,
            @Nullable String eventLatitude,
            @Nullable String eventLongitude,
            @Nullable List<Host> host,
            @Nullable List<TicketInfo> tickets,
            @Nullable List<ContactsItem> contacts,
            @Nullable List<BoxOfficeItem> boxoffices,
            @Nullable List<FaqItem> faqs
    ) {
        // The arguments are positional, and eleven of them share the type String, so a swapped
        // pair still compiles. The order here must match the superclass constructor exactly.
        super(
                eventCode,
                eventName,
                eventPosterUrl,
                eventStartTime,
                eventStartDate,
                eventTicketUrl,
                eventRegistration,
                eventDescription,
                eventLocation,
                eventLatitude,
                eventLongitude,
                host,
                tickets,
                contacts,
                boxoffices,
                faqs
        );
    }

    /**
     * Maps EventDetailsResponse to and from one JSON object with fixed key names. The key
     * "eventPoster" carries the eventPosterUrl component in both directions, so renaming only one
     * side breaks the round trip.
     */
    static final class GsonTypeAdapter extends TypeAdapter<EventDetailsResponse> {
        /**
         * Delegate lookups go through this instance on first need rather than in the constructor,
         * so building the adapter performs no lookups.
         */
        private final Gson gson;
        /**
         * Delegate adapters are looked up on the first non-null value of their type and then
         * cached. The fields are volatile, so a reference cached by one thread is seen fully
         * formed by another. A race only means two threads both call getAdapter and one result is
         * kept.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * One cached adapter per list component, each created for its own element class and filled
         * by the first non-null list of that kind.
         */
        private volatile TypeAdapter<List<Host>> hostListAdapter;
        private volatile TypeAdapter<List<TicketInfo>> ticketsListAdapter;
        private volatile TypeAdapter<List<ContactsItem>> contactsListAdapter;
        private volatile TypeAdapter<List<BoxOfficeItem>> boxofficesListAdapter;
        private volatile TypeAdapter<List<FaqItem>> faqsListAdapter;

        /**
         * Only stores the Gson; every cache field starts null.
         */
        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * write and read use the same sixteen key names, so a key renamed in one must be renamed
         * in the other or the round trip breaks.
         */
        @Override
        public void write(JsonWriter jsonWriter, EventDetailsResponse object) throws IOException {
            // A null object becomes JSON null, not an empty object. This mirrors read, which
            // returns null for JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // From here the object is written member by member, and every key appears even when
            // its value is null, so the output always holds sixteen members.
            jsonWriter.beginObject();
            // Each string member follows one pattern: write the key, then either JSON null or the
            // value through the cached String adapter.
            jsonWriter.name("eventCode");
            if (object.eventCode() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is copied into a local once, so the null check and the call
                // use the same reference.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    // The local is set first and then published to the volatile field, so later
                    // calls in either write or read skip getAdapter.
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                // With Gson's built-in String adapter this always emits a JSON string. A
                // coordinate read from the number 12.5 is therefore written back as "12.5".
                stringAdapter.write(jsonWriter, object.eventCode());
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
            // This is the only step where key and accessor differ; every other member uses its
            // accessor name as the key.
            jsonWriter.name("eventPoster");
            if (object.eventPosterUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                // Example: when eventPosterUrl() returns a link string, the output gets
                // "eventPoster" followed by that string in quotes; when it returns null, the
                // output gets "eventPoster": null.
                stringAdapter.write(jsonWriter, object.eventPosterUrl());
            }
            jsonWriter.name("eventStartTime");
            if (object.eventStartTime() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.eventStartTime());
            }
            // Start date and start time are separate strings and are written as stored, with no
            // date formatting.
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
            jsonWriter.name("eventTicketUrl");
            if (object.eventTicketUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.eventTicketUrl());
            }
            jsonWriter.name("eventRegistration");
            if (object.eventRegistration() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.eventRegistration());
            }
            // The description goes through the String adapter, and the JsonWriter escapes any
            // quotes and control characters as JSON requires.
            jsonWriter.name("eventDescription");
            if (object.eventDescription() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.eventDescription());
            }
            jsonWriter.name("eventLocation");
            if (object.eventLocation() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.eventLocation());
            }
            jsonWriter.name("eventLatitude");
            if (object.eventLatitude() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.eventLatitude());
            }
            jsonWriter.name("eventLongitude");
            if (object.eventLongitude() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.eventLongitude());
            }
            // The five list members follow the strings. Each has its own cached adapter because
            // Gson needs the element class to read or write the items.
            jsonWriter.name("host");
            if (object.host() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<Host>> hostListAdapter = this.hostListAdapter;
                if (hostListAdapter == null) {
                    // getAdapter returns TypeAdapter<?>, so this cast is unchecked. It matches
                    // only because the token is built for List<Host>. Changing the element class
                    // in one place but not the other still compiles and surfaces later as a
                    // ClassCastException.
                    hostListAdapter = (TypeAdapter<List<Host>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Host.class));
                    this.hostListAdapter = hostListAdapter;
                }
                // An empty list is written as [] and read back as an empty list. That result stays
                // distinct from null or an absent key.
                hostListAdapter.write(jsonWriter, object.host());
            }
            // A null tickets list writes JSON null, and the TicketInfo element adapter is fetched
            // only when a non-null list appears.
            jsonWriter.name("tickets");
            if (object.tickets() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<TicketInfo>> ticketsListAdapter = this.ticketsListAdapter;
                if (ticketsListAdapter == null) {
                    ticketsListAdapter = (TypeAdapter<List<TicketInfo>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, TicketInfo.class));
                    this.ticketsListAdapter = ticketsListAdapter;
                }
                // Each TicketInfo element is written by whatever adapter Gson resolves for
                // TicketInfo, so its key names come from that type's own mapping.
                ticketsListAdapter.write(jsonWriter, object.tickets());
            }
            jsonWriter.name("contacts");
            if (object.contacts() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<ContactsItem>> contactsListAdapter = this.contactsListAdapter;
                if (contactsListAdapter == null) {
                    contactsListAdapter = (TypeAdapter<List<ContactsItem>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, ContactsItem.class));
                    this.contactsListAdapter = contactsListAdapter;
                }
                // Contacts are written in list order, and reading them back yields the same order.
                contactsListAdapter.write(jsonWriter, object.contacts());
            }
            // The key is the lower-case "boxoffices", which must match the case label in read.
            jsonWriter.name("boxoffices");
            if (object.boxoffices() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<BoxOfficeItem>> boxofficesListAdapter = this.boxofficesListAdapter;
                if (boxofficesListAdapter == null) {
                    boxofficesListAdapter = (TypeAdapter<List<BoxOfficeItem>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, BoxOfficeItem.class));
                    this.boxofficesListAdapter = boxofficesListAdapter;
                }
                boxofficesListAdapter.write(jsonWriter, object.boxoffices());
            }
            // faqs is the last member, and its elements are written with whatever adapter Gson
            // resolves for FaqItem.
            jsonWriter.name("faqs");
            if (object.faqs() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<FaqItem>> faqsListAdapter = this.faqsListAdapter;
                if (faqsListAdapter == null) {
                    faqsListAdapter = (TypeAdapter<List<FaqItem>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, FaqItem.class));
                    this.faqsListAdapter = faqsListAdapter;
                }
                faqsListAdapter.write(jsonWriter, object.faqs());
            }
            // Closes the object opened at the start; it is reached only after all sixteen members
            // have been written.
            jsonWriter.endObject();
        }

        /**
         * read builds the value only after the closing brace, so a malformed object throws before
         * any instance exists.
         */
        @Override
        public EventDetailsResponse read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null result, not an object with all fields null.
            if (jsonReader.peek() == JsonToken.NULL) {
                // nextNull consumes the null, so the reader has moved past it before null is
                // returned.
                jsonReader.nextNull();
                return null;
            }
            // beginObject throws if the next value is not an object, for example an array or a
            // bare string.
            jsonReader.beginObject();
            // Every component starts null, so a key missing from the JSON leaves that component
            // null in the result.
            String eventCode = null;
            String eventName = null;
            String eventPosterUrl = null;
            String eventStartTime = null;
            String eventStartDate = null;
            String eventTicketUrl = null;
            // The locals are declared in the same order as the constructor parameters, which makes
            // the final call easy to check against it.
            String eventRegistration = null;
            String eventDescription = null;
            String eventLocation = null;
            String eventLatitude = null;
            String eventLongitude = null;
            List<Host> host = null;
            List<TicketInfo> tickets = null;
            List<ContactsItem> contacts = null;
            List<BoxOfficeItem> boxoffices = null;
            // The list locals stay null unless their key holds an array.
            List<FaqItem> faqs = null;
            // hasNext turns false at the closing brace, so the loop handles members in whatever
            // order the JSON lists them.
            while (jsonReader.hasNext()) {
                // The name is read first, and the value is then peeked and either consumed or
                // skipped below.
                String _name = jsonReader.nextName();
                // An explicit null is consumed and the component stays null, just as for an absent
                // key. Without nextNull the reader would stay on the value, and the next nextName
                // call would throw.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    // continue bypasses the switch, so no delegate adapter is created for a null
                    // value.
                    continue;
                }
                // A switch on a String uses equals, so keys match only by exact case; "EventCode"
                // would fall to default and be skipped.
                switch (_name) {
                    // Example: for {"eventCode":"E1"} the loop reads the name, sees a STRING
                    // token, takes this branch and stores "E1", and every other component stays
                    // null.
                    case "eventCode": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        // Gson's built-in String adapter also accepts JSON numbers and booleans.
                        // For example, "eventLatitude": 12.5 reads as the string "12.5", and true
                        // reads as "true". An object or array here throws.
                        eventCode = stringAdapter.read(jsonReader);
                        // break leaves the switch, so the loop goes on to the next name.
                        break;
                    }
                    case "eventName": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        // If a key appears twice, the later value overwrites the earlier one.
                        eventName = stringAdapter.read(jsonReader);
                        break;
                    }
                    // The JSON key is "eventPoster", while the value lands in eventPosterUrl.
                    case "eventPoster": {
                        // All eleven string keys share this one String adapter, so the first of
                        // them that is read fills the cache for the rest.
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        eventPosterUrl = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "eventStartTime": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        // The start time is read as given, with no format check.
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
                    case "eventTicketUrl": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        // The ticket URL is kept as text; nothing here checks that it is a URL.
                        eventTicketUrl = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "eventRegistration": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        eventRegistration = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "eventDescription": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        eventDescription = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "eventLocation": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        // The location is kept as read, with no check of its content.
                        eventLocation = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "eventLatitude": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        // The latitude stays a string; nothing here checks that it parses as a
                        // number.
                        eventLatitude = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "eventLongitude": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        // The longitude is handled exactly like the latitude: it is kept as a
                        // string and not range-checked.
                        eventLongitude = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "host": {
                        TypeAdapter<List<Host>> hostListAdapter = this.hostListAdapter;
                        if (hostListAdapter == null) {
                            // The token is built with TypeToken.getParameterized so the adapter
                            // knows the element class. write uses the same token shape, so both
                            // directions share this cached adapter.
                            hostListAdapter = (TypeAdapter<List<Host>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Host.class));
                            this.hostListAdapter = hostListAdapter;
                        }
                        // The list adapter reads a JSON array and passes each element to the
                        // adapter Gson resolves for Host; a value that is not an array throws
                        // here.
                        host = hostListAdapter.read(jsonReader);
                        break;
                    }
                    case "tickets": {
                        TypeAdapter<List<TicketInfo>> ticketsListAdapter = this.ticketsListAdapter;
                        if (ticketsListAdapter == null) {
                            ticketsListAdapter = (TypeAdapter<List<TicketInfo>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, TicketInfo.class));
                            this.ticketsListAdapter = ticketsListAdapter;
                        }
                        // Tickets come back as a list in JSON array order.
                        tickets = ticketsListAdapter.read(jsonReader);
                        break;
                    }
                    case "contacts": {
                        TypeAdapter<List<ContactsItem>> contactsListAdapter = this.contactsListAdapter;
                        if (contactsListAdapter == null) {
                            contactsListAdapter = (TypeAdapter<List<ContactsItem>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, ContactsItem.class));
                            this.contactsListAdapter = contactsListAdapter;
                        }
                        contacts = contactsListAdapter.read(jsonReader);
                        break;
                    }
                    case "boxoffices": {
                        TypeAdapter<List<BoxOfficeItem>> boxofficesListAdapter = this.boxofficesListAdapter;
                        if (boxofficesListAdapter == null) {
                            // The BoxOfficeItem element adapter is looked up the same way as the
                            // others and cached in boxofficesListAdapter for later reads and
                            // writes.
                            boxofficesListAdapter = (TypeAdapter<List<BoxOfficeItem>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, BoxOfficeItem.class));
                            this.boxofficesListAdapter = boxofficesListAdapter;
                        }
                        boxoffices = boxofficesListAdapter.read(jsonReader);
                        break;
                    }
                    case "faqs": {
                        TypeAdapter<List<FaqItem>> faqsListAdapter = this.faqsListAdapter;
                        if (faqsListAdapter == null) {
                            faqsListAdapter = (TypeAdapter<List<FaqItem>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, FaqItem.class));
                            this.faqsListAdapter = faqsListAdapter;
                        }
                        // faqs is the last known key; any other name falls through to default.
                        faqs = faqsListAdapter.read(jsonReader);
                        break;
                    }
                    // skipValue consumes a whole value of any shape, so unknown keys holding
                    // objects or arrays keep the reader in step. Having no break is fine only
                    // while default stays the last label.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject needs the reader at the closing brace. This holds only if every branch
            // above consumes exactly one value.
            jsonReader.endObject();
            // The arguments match by position alone. They must follow the constructor's parameter
            // order, not the order of the locals above.
            return new AutoValue_EventDetailsResponse(eventCode, eventName, eventPosterUrl, eventStartTime, eventStartDate, eventTicketUrl, eventRegistration, eventDescription, eventLocation, eventLatitude, eventLongitude, host, tickets, contacts, boxoffices, faqs);
        }

        @Override
        public String toString() {
            // Names the adapter when it is printed; it has no effect on reading or writing.
            return ("TypeAdapter(" + "EventDetailsResponse" + ")");
        }
    }
}

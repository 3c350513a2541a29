/*
 * Unit tests for how the event models map to and from JSON. They run through one Gson whose
 * TypeAdapterFactory looks up each model class in a map and returns the adapter from that class's
 * static typeAdapter(Gson). For a class not in the map, create returns null, so Gson falls back to
 * its built-in adapters for strings and lists. Each test parses a literal JSON string and checks
 * every accessor, including nested hosts, tickets, contacts, box offices and FAQs. One test covers
 * nulls, missing keys and unknown keys.
 */
package app.event.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.junit.Test;

public class ModelAdaptersTest {

    /** Gson reaching each model through its static typeAdapter(Gson), as the app's services do. */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new TypeAdapterFactory() {
        // Keyed by raw class. Each function receives the Gson that has this factory registered,
        // not a plain Gson.
        final Map<Class<?>, Function<Gson, TypeAdapter<?>>> models = new HashMap<>();
        {
            // The anonymous class's initializer fills the map once, when GSON is created. A new
            // model needs its own line here; otherwise create returns null for it and Gson uses
            // its other adapters.
            models.put(Section.class, Section::typeAdapter);
            models.put(EventCategory.class, EventCategory::typeAdapter);
            models.put(EventsItem.class, EventsItem::typeAdapter);
            models.put(EventDetailsResponse.class, EventDetailsResponse::typeAdapter);
            models.put(TicketInfo.class, TicketInfo::typeAdapter);
            models.put(Host.class, Host::typeAdapter);
            models.put(ContactsItem.class, ContactsItem::typeAdapter);
            models.put(BoxOfficeItem.class, BoxOfficeItem::typeAdapter);
            models.put(FaqItem.class, FaqItem::typeAdapter);
            models.put(NotificationCenter.class, NotificationCenter::typeAdapter);
            models.put(Notification.class, Notification::typeAdapter);
            models.put(PromoItem.class, PromoItem::typeAdapter);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // getRawType drops generic types, so List<EventCategory> looks up List, which is not
            // in the map. The list then goes to Gson's collection adapter, which asks this factory
            // again for EventCategory.
            Function<Gson, TypeAdapter<?>> model = models.get(type.getRawType());
            // The unchecked cast holds because each map entry pairs a class with that class's own
            // adapter.
            return model == null ? null : (TypeAdapter<T>) model.apply(gson);
        }
    }).create();

    @Test
    public void readsSectionsWithTheirEvents() {
        Section section = GSON.fromJson("{\"category\":[{\"categoryCode\":\"MUSIC\",\"categoryName\":\"Music\","
                + "\"events\":[{\"eventCode\":\"EV1\",\"eventName\":\"Jazz\",\"eventPoster\":\"p.png\","
                + "\"eventStartDate\":\"2027-01-22\",\"eventStartTime\":\"19:30:00\",\"statusText\":\"Hot\"}]},"
                + "{\"categoryCode\":\"ALL\",\"categoryName\":\"All\",\"events\":[]}]}", Section.class);

        // Categories are read from the JSON key category but exposed through section(), so the key
        // and the accessor have different names.
        assertEquals(2, section.section().size());
        EventCategory music = section.section().get(0);
        assertEquals("MUSIC", music.categoryCode());
        assertEquals("Music", music.categoryName());
        EventsItem event = music.events().get(0);
        assertEquals("EV1", event.eventCode());
        assertEquals("Jazz", event.eventName());
        assertEquals("p.png", event.eventPoster());
        assertEquals("2027-01-22", event.eventStartDate());
        assertEquals("19:30:00", event.eventStartTime());
        assertEquals("Hot", event.statusText());
        // An empty events array comes back as an empty list, not as null.
        assertTrue(section.section().get(1).events().isEmpty());
    }

    @Test
    public void readsEventDetailsWithEveryPart() {
        // Each key of the details response and of every nested array appears once, so any field
        // the adapters miss fails its own assertion.
        EventDetailsResponse details = GSON.fromJson("{\"eventCode\":\"EV1\",\"eventName\":\"Jazz\",\"eventPoster\":\"p.png\","
                + "\"eventStartDate\":\"2027-01-22\",\"eventStartTime\":\"19:30:00\",\"eventTicketUrl\":\"t.example\","
                + "\"eventRegistration\":\"r.example\",\"eventDescription\":\"Bands\",\"eventLocation\":\"Harbour\","
                + "\"eventLatitude\":\"10.6\",\"eventLongitude\":\"-61.5\","
                + "\"host\":[{\"hostName\":\"Blue\",\"hostContact\":\"555\",\"hostEmail\":\"b@x\",\"hostWebsite\":\"b.example\","
                + "\"hostImg\":\"h.png\",\"hostIg\":\"bi\",\"hostFb\":\"bf\",\"hostTwitter\":\"bt\"}],"
                + "\"tickets\":[{\"ticketName\":\"VIP\",\"ticketPrice\":\"400\",\"ticketCurrency\":\"TTD\",\"ticketNote\":\"Drink\"}],"
                + "\"contacts\":[{\"contactName\":\"Ann\",\"contactNum\":\"556\",\"contactEmail\":\"a@x\",\"contactWebsite\":\"a.example\","
                + "\"contactIg\":\"ai\",\"contactFb\":\"af\",\"contactTwitter\":\"at\",\"contactImg\":\"a.png\"}],"
                + "\"boxoffices\":[{\"boxOfficeName\":\"City\",\"boxOfficeTel\":\"557\",\"boxOfficeLocation\":\"Main St\","
                + "\"boxOfficeLat\":\"10.7\",\"boxOfficeLong\":\"-61.4\",\"boxOfficeImg\":\"c.png\"}],"
                + "\"faqs\":[{\"question\":\"Parking?\",\"answer\":\"Yes\"}]}", EventDetailsResponse.class);

        assertEquals("EV1", details.eventCode());
        assertEquals("Jazz", details.eventName());
        // Several accessors are named differently from their keys: eventPoster is read by
        // eventPosterUrl, hostImg by hostImageUrl, contactImg by contactAvatar and boxOfficeImg by
        // boxOfficeIconUrl. boxOfficeLat and boxOfficeLong are read by the latitude and longitude
        // accessors.
        assertEquals("p.png", details.eventPosterUrl());
        assertEquals("2027-01-22", details.eventStartDate());
        assertEquals("19:30:00", details.eventStartTime());
        assertEquals("t.example", details.eventTicketUrl());
        assertEquals("r.example", details.eventRegistration());
        assertEquals("Bands", details.eventDescription());
        assertEquals("Harbour", details.eventLocation());
        assertEquals("10.6", details.eventLatitude());
        assertEquals("-61.5", details.eventLongitude());

        Host host = details.host().get(0);
        // The fields are joined with | so one assertion checks all eight in order. A mismatch
        // prints the whole row, so a wrong hostEmail shows up as a different third field.
        assertEquals("Blue|555|b@x|b.example|h.png|bi|bf|bt", String.join("|", host.hostName(), host.hostContactNumber(),
                host.hostEmail(), host.hostWebsite(), host.hostImageUrl(), host.hostIg(), host.hostFb(), host.hostTwitter()));
        TicketInfo ticket = details.tickets().get(0);
        assertEquals("VIP|400|TTD|Drink", String.join("|", ticket.ticketName(), ticket.ticketPrice(),
                ticket.ticketCurrency(), ticket.ticketNote()));
        ContactsItem contact = details.contacts().get(0);
        assertEquals("Ann|556|a@x|a.example|ai|af|at|a.png", String.join("|", contact.contactName(), contact.contactNum(),
                contact.contactEmail(), contact.contactWebsite(), contact.contactIg(), contact.contactFb(),
                contact.contactTwitter(), contact.contactAvatar()));
        BoxOfficeItem box = details.boxoffices().get(0);
        assertEquals("City|557|Main St|10.7|-61.4|c.png", String.join("|", box.boxOfficeName(), box.boxOfficeTel(),
                box.boxOfficeLocation(), box.boxOfficeLatitude(), box.boxOfficeLongitude(), box.boxOfficeIconUrl()));
        FaqItem faq = details.faqs().get(0);
        // The FAQ keys question and answer map to faqQuestion and faqAnswer.
        assertEquals("Parking?", faq.faqQuestion());
        assertEquals("Yes", faq.faqAnswer());
    }

    @Test
    public void readsNotificationsAndPromo() {
        // notificationTime stays a plain string; the model does not parse dates.
        NotificationCenter center = GSON.fromJson("{\"notifications\":[{\"eventCode\":\"EV1\",\"notificationMsg\":\"New band\","
                + "\"notificationTime\":\"2026-12-14 10:00:00\",\"eventName\":\"Jazz\",\"eventPoster\":\"p.png\"}]}",
                NotificationCenter.class);
        Notification notification = center.notifications().get(0);
        assertEquals("EV1|New band|2026-12-14 10:00:00|Jazz|p.png", String.join("|", notification.eventCode(),
                notification.notificationMsg(), notification.notificationTime(), notification.eventName(),
                notification.eventPoster()));

        // Each promo key has the same name as its accessor.
        PromoItem promo = GSON.fromJson("{\"id\":\"P1\",\"title\":\"Carnival\",\"description\":\"Early bird\","
                + "\"imageUrl\":\"i.png\",\"externalUrl\":\"promo.example\",\"buttonText\":\"Go\",\"adLabel\":\"Ad\"}",
                PromoItem.class);
        assertEquals("P1|Carnival|Early bird|i.png|promo.example|Go|Ad", String.join("|", promo.id(), promo.title(),
                promo.description(), promo.imageUrl(), promo.externalUrl(), promo.buttonText(), promo.adLabel()));
    }

    @Test
    public void nullsAndUnknownKeysLeaveFieldsEmpty() {
        // Mixes an explicit null, an unknown nested object, a null list and an unknown key inside
        // a list element, so the test shows that each one is tolerated.
        EventDetailsResponse details = GSON.fromJson("{\"eventCode\":\"EV1\",\"eventName\":null,\"surprise\":{\"a\":[1,2]},"
                + "\"tickets\":null,\"faqs\":[{\"question\":\"Q\",\"extra\":true}]}", EventDetailsResponse.class);
        assertEquals("EV1", details.eventCode());
        assertNull(details.eventName());
        assertNull(details.tickets());
        // A list key missing from the JSON leaves the list null, the same result as the explicit
        // null for tickets.
        assertNull(details.host());
        assertEquals("Q", details.faqs().get(0).faqQuestion());
        assertNull(details.faqs().get(0).faqAnswer());

        EventCategory category = GSON.fromJson("{\"categoryCode\":\"ALL\",\"events\":null}", EventCategory.class);
        assertNull(category.events());
        // A bare JSON null gives a null object, not an empty PromoItem.
        assertNull(GSON.fromJson("null", PromoItem.class));
        assertNull(GSON.fromJson("{\"title\":null}", PromoItem.class).title());
        // NotificationCenter behaves differently from the other models: a null notifications key
        // and a missing one both give an empty list. Callers can therefore iterate it without a
        // null check.
        assertTrue(GSON.fromJson("{\"notifications\":null}", NotificationCenter.class).notifications().isEmpty());
        assertTrue(GSON.fromJson("{}", NotificationCenter.class).notifications().isEmpty());
    }
}

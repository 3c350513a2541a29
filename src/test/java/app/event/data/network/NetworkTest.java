/*
 * Integration tests that run the real DefaultClient and service interfaces under Robolectric. Each
 * test starts a local ApiServer on ApiServer.PORT before it runs and stops it afterwards. Every
 * test builds its service through ServiceFactory.createService with the shared client and the
 * app's resources, then blocks on the first item the Observable emits. Error cases use
 * materialize, so a failure arrives as a notification whose getError can be inspected instead of
 * being thrown.
 */
package app.event.data.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import apiserver.ApiServer;
import app.event.data.api.EventApiService;
import app.event.data.network.events.EventsApi;
import app.event.data.network.events.EventsRepository;
import app.event.model.EventCategory;
import app.event.model.EventDetailsResponse;
import app.event.model.NotificationCenter;
import app.event.model.PromoItem;
import app.event.model.Section;
import com.quadenex.plugin.common.exceptions.NoInternetNetworkException;
import core.backend.api.network.ApiService;
import network.client.api.core.Client;
import network.client.api.core.DefaultClient;
import retrofit2.HttpException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkTest {
    private ApiServer server;
    private Application app;
    private Client client;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(ApiServer.PORT);
        app = RuntimeEnvironment.getApplication();
        client = new DefaultClient(app);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private <T> T service(Class<T> type) {
        // Makes a new service on each call, but all of them share the one client. That is why the
        // connectivity shadow set in offlineCallsFailWithNoInternet reaches the request.
        return ServiceFactory.createService(type, client, app.getResources());
    }

    @Test
    public void sectionsHaveEachCategoryAndAllEvents() {
        Section section = new EventsRepository(service(EventsApi.class)).getSections().blockingFirst();
        // The last category must be the combined list. The loop adds up the events of every other
        // category to compare against it: categories with 3, 2 and 4 events require ALL to hold 9.
        EventCategory last = section.section().get(section.section().size() - 1);
        int events = 0;
        for (EventCategory category : section.section().subList(0, section.section().size() - 1)) {
            events += category.events().size();
        }
        assertTrue(section.section().size() >= 4);
        assertEquals("ALL", last.categoryCode());
        assertEquals(events, last.events().size());
        // Checks that poster URLs in the response point back at the loopback server, not at an
        // outside host.
        assertTrue(last.events().get(0).eventPoster().startsWith("http://127.0.0.1:"));
    }

    @Test
    public void eventDetailsByCodeAndAnUnknownCodeFails() {
        EventApiService events = service(EventApiService.class);
        // The endpoint path is passed on each call, followed by the Authorization value and then
        // the event code.
        EventDetailsResponse details = events.getEventDetails("v2/eventDetails.php", "bearer YOUR_API_TOKEN", "EV001").blockingFirst();
        assertEquals("Harbour Jazz Night", details.eventName());
        assertEquals(2, details.tickets().size());
        assertEquals("Blue Note Collective", details.host().get(0).hostName());

        Throwable error = events.getEventDetails("v2/eventDetails.php", "bearer YOUR_API_TOKEN", "NOPE")
                .materialize().blockingFirst().getError();
        // A non-2xx reply reaches the subscriber as Retrofit's HttpException, and its code() gives
        // the HTTP status.
        assertEquals(404, ((HttpException) error).code());
    }

    @Test
    public void notificationsNameTheirEventsAndPromoIsComplete() {
        ApiService api = service(ApiService.class);
        NotificationCenter center = api.getNotifications("bearer YOUR_API_TOKEN").blockingFirst();
        assertEquals("EV001", center.notifications().get(0).eventCode());
        assertEquals("Harbour Jazz Night", center.notifications().get(0).eventName());

        PromoItem promo = api.getPromo("bearer promo").blockingFirst();
        assertEquals("Carnival Tickets", promo.title());
        assertEquals("https://promo.example/carnival", promo.externalUrl());
    }

    @Test
    public void offlineCallsFailWithNoInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the DefaultClient interceptor throws before any request is sent.
        // The test expects that exact exception type to reach the subscriber.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Throwable error = new EventsRepository(service(EventsApi.class)).getSections().materialize().blockingFirst().getError();
        assertTrue(error instanceof NoInternetNetworkException);
    }
}

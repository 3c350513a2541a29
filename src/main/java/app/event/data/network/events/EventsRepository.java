/*
 * Repository that passes section requests straight to the injected EventsApi, with no caching or
 * mapping.
 */
package app.event.data.network.events;

import app.event.model.Section;
import io.reactivex.Observable;

public class EventsRepository {
    private final EventsApi api;

    public EventsRepository(EventsApi api) {
        this.api = api;
    }

    public Observable<Section> getSections() {
        return api.getSections();
    }
}

/*
 * Declares a GET on v2/sections.php that emits the sections as an Observable.
 */
package app.event.data.network.events;

import app.event.model.Section;
import io.reactivex.Observable;
import retrofit2.http.GET;

public interface EventsApi {
    @GET("v2/sections.php")
    Observable<Section> getSections();
}

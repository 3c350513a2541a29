/*
 * Declares a Retrofit GET that emits event details as an Observable; the caller supplies the URL
 * path, the Authorization header and the eventCode query.
 */
package app.event.data.api;

import app.event.model.EventDetailsResponse;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface EventApiService {
    @GET
    Observable<EventDetailsResponse> getEventDetails(@Url String path, @Header("Authorization") String authorization,
                                                     @Query("eventCode") String eventCode);
}

/*
 * Retrofit interface for the promo and notification endpoints. Each call sends the caller's
 * Authorization header and emits the parsed body through an RxJava Observable.
 */
package core.backend.api.network;

import app.event.model.NotificationCenter;
import app.event.model.PromoItem;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface ApiService {
    @GET("v2/promo.php")
    Observable<PromoItem> getPromo(@Header("Authorization") String authorization);

    @GET("v2/notifications.php")
    Observable<NotificationCenter> getNotifications(@Header("Authorization") String authorization);
}

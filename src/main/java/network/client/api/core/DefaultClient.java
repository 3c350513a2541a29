/*
 * Builds one OkHttpClient whose interceptor checks connectivity before each request and lets the
 * request proceed only when an active, connected network exists.
 */
package network.client.api.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quadenex.plugin.common.exceptions.NoInternetNetworkException;

import okhttp3.OkHttpClient;

/**
 * OkHttp client whose calls fail with NoInternetNetworkException while the device has no
 * connection.
 */
public class DefaultClient implements Client {
    private final OkHttpClient httpClient;

    public DefaultClient(Context context) {
        // The system service is fetched from the application context, so the captured
        // ConnectivityManager does not keep the passed Context alive.
        ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // Connectivity is read on every request rather than once, so the check follows
                    // network changes made after construction.
                    NetworkInfo network = connectivity.getActiveNetworkInfo();
                    if (network == null || !network.isConnected()) {
                        throw new NoInternetNetworkException();
                    }
                    return chain.proceed(chain.request());
                })
                .build();
    }

    @Override
    public OkHttpClient getHttpClient() {
        return httpClient;
    }
}

/*
 * Hands out one OkHttpClient on which services build their HTTP calls.
 */
package network.client.api.core;

import okhttp3.OkHttpClient;

/**
 * The app's HTTP client, shared by every service the app builds.
 */
public interface Client {
    OkHttpClient getHttpClient();
}

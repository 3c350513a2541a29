/*
 * Creates Retrofit service implementations whose JSON goes through a Gson that lets abstract model
 * types supply their own adapters. createService joins the base URL from resources, the shared
 * client's HTTP client, that Gson converter and an RxJava 2 adapter, so interface methods can
 * return Observable. Gson asks ModelAdapterFactory about every type it meets.
 */
package app.event.data.network;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.quadenex.plugin.R;

import java.lang.reflect.Method;

import network.client.api.core.Client;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit service on the shared client, against the base URL in the resources.
 */
public final class ServiceFactory {

    public static <T> T createService(Class<T> service, Client client, Resources resources) {
        // A fresh Gson and Retrofit are built on every call, so services from separate calls share
        // only the HTTP client.
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new ModelAdapterFactory()).create();
        return new Retrofit.Builder()
                .baseUrl(resources.getString(R.string.base_url))
                .client(client.getHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    /**
     * Reaches each abstract model through its own static typeAdapter(Gson).
     */
    private static final class ModelAdapterFactory implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Method typeAdapter;
            try {
                // getDeclaredMethod searches the raw type alone, not its superclasses, so an
                // inherited typeAdapter is not found.
                typeAdapter = type.getRawType().getDeclaredMethod("typeAdapter", Gson.class);
            } catch (NoSuchMethodException e) {
                // Null tells Gson this factory does not handle the type, so Gson moves on to its
                // next factory.
                return null;
            }
            try {
                // The method is invoked with a null receiver, so it has to be static; reflective
                // errors come back as IllegalStateException.
                return (TypeAdapter<T>) typeAdapter.invoke(null, gson);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

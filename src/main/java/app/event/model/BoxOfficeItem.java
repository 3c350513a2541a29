/*
 * Holds one box office as read from JSON: its name, coordinates, phone, location text and image
 * link. Each value may be null, and each is bound to a JSON key by its annotation. Gson reads and
 * writes it through the adapter that typeAdapter returns.
 */
package app.event.model;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class BoxOfficeItem implements Serializable {

    /**
     * The class is abstract, so Gson needs this adapter to read or write it.
     */
    public static TypeAdapter<BoxOfficeItem> typeAdapter(Gson gson) {
        return new AutoValue_BoxOfficeItem.GsonTypeAdapter(gson);
    }

    @SerializedName("boxOfficeName")
    @Nullable
    public abstract String boxOfficeName();

    /**
     * Coordinates stay as the strings that arrive in JSON. Nothing here parses or checks them as
     * numbers.
     */
    @SerializedName("boxOfficeLong")
    @Nullable
    public abstract String boxOfficeLongitude();

    @SerializedName("boxOfficeLat")
    @Nullable
    public abstract String boxOfficeLatitude();

    @SerializedName("boxOfficeTel")
    @Nullable
    public abstract String boxOfficeTel();

    @SerializedName("boxOfficeLocation")
    @Nullable
    public abstract String boxOfficeLocation();

    @SerializedName("boxOfficeImg")
    @Nullable
    public abstract String boxOfficeIconUrl();

}

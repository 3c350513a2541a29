/*
 * Concrete value type behind BoxOfficeItem: six nullable strings set in the constructor and read
 * through accessors whose @SerializedName keys tie them to JSON. The class is abstract, so
 * instances come from a subclass in the same package. equals accepts any BoxOfficeItem and reads
 * it through its accessors, while hashCode mixes the same six fields, so equal objects get equal
 * hashes.
 */
package app.event.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable holder for six optional box office strings. Any of them may be null, and equals,
 * hashCode and toString all cover the same six fields.
 */
abstract class $AutoValue_BoxOfficeItem extends BoxOfficeItem {

    private final String boxOfficeName;
    private final String boxOfficeLongitude;
    private final String boxOfficeLatitude;
    private final String boxOfficeTel;
    private final String boxOfficeLocation;
    private final String boxOfficeIconUrl;

    /**
     * Every parameter is a String, so argument order alone decides which field each value lands
     * in; the constructor checks nothing.
     */
    $AutoValue_BoxOfficeItem(
            @Nullable String boxOfficeName,
            @Nullable String boxOfficeLongitude,
            @Nullable String boxOfficeLatitude,
            @Nullable String boxOfficeTel,
            @Nullable String boxOfficeLocation,
            @Nullable String boxOfficeIconUrl) {
        this.boxOfficeName = boxOfficeName;
        this.boxOfficeLongitude = boxOfficeLongitude;
        this.boxOfficeLatitude = boxOfficeLatitude;
        this.boxOfficeTel = boxOfficeTel;
        this.boxOfficeLocation = boxOfficeLocation;
        this.boxOfficeIconUrl = boxOfficeIconUrl;
    }

    /**
     * The JSON key "boxOfficeImg" differs from the accessor name. It must match the key declared
     * on BoxOfficeItem.
     */
    @SerializedName("boxOfficeImg")
    @Nullable
    @Override
    public String boxOfficeIconUrl() {
        return boxOfficeIconUrl;
    }

    /**
     * The JSON keys here and below are shortened: "boxOfficeLat" and "boxOfficeLong".
     */
    @SerializedName("boxOfficeLat")
    @Nullable
    @Override
    public String boxOfficeLatitude() {
        return boxOfficeLatitude;
    }

    /**
     * Location, name and tel use their accessor names unchanged as JSON keys.
     */
    @SerializedName("boxOfficeLocation")
    @Nullable
    @Override
    public String boxOfficeLocation() {
        return boxOfficeLocation;
    }

    @SerializedName("boxOfficeLong")
    @Nullable
    @Override
    public String boxOfficeLongitude() {
        return boxOfficeLongitude;
    }

    @SerializedName("boxOfficeName")
    @Nullable
    @Override
    public String boxOfficeName() {
        return boxOfficeName;
    }

    @SerializedName("boxOfficeTel")
    @Nullable
    @Override
    public String boxOfficeTel() {
        return boxOfficeTel;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance returns at once, before any field is read.
        if (o == this) {
            return true;
        }
        // Compares through the other object's accessors, so any BoxOfficeItem with the same six
        // values is equal, whatever its concrete class. Two nulls count as equal.
        if (o instanceof BoxOfficeItem) {
            BoxOfficeItem that = (BoxOfficeItem) o;
            // && stops at the first field that differs, checked in the order name, longitude,
            // latitude, tel, location, icon URL.
            return ((this.boxOfficeName == null) ? (that.boxOfficeName() == null) : this.boxOfficeName.equals(that.boxOfficeName()))
                    && ((this.boxOfficeLongitude == null) ? (that.boxOfficeLongitude() == null) : this.boxOfficeLongitude.equals(that.boxOfficeLongitude()))
                    && ((this.boxOfficeLatitude == null) ? (that.boxOfficeLatitude() == null) : this.boxOfficeLatitude.equals(that.boxOfficeLatitude()))
                    && ((this.boxOfficeTel == null) ? (that.boxOfficeTel() == null) : this.boxOfficeTel.equals(that.boxOfficeTel()))
                    && ((this.boxOfficeLocation == null) ? (that.boxOfficeLocation() == null) : this.boxOfficeLocation.equals(that.boxOfficeLocation()))
                    && ((this.boxOfficeIconUrl == null) ? (that.boxOfficeIconUrl() == null) : this.boxOfficeIconUrl.equals(that.boxOfficeIconUrl()));
        }
        // Null and objects that are not a BoxOfficeItem end up here, since instanceof is false for
        // null.
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in the next field's hash, with null as 0.
        // For example, after the first two lines h is 1000003, and a null name leaves it
        // unchanged. Int overflow simply wraps. The fields here must stay the same set that equals
        // compares.
        int h = 1;
        h *= 1000003;
        // Worked example: if the name's hash were 5, h would become 1000003 ^ 5 = 1000006, because
        // the low three bits 011 XOR 101 give 110.
        h ^= (boxOfficeName == null) ? 0 : this.boxOfficeName.hashCode();
        h *= 1000003;
        h ^= (boxOfficeLongitude == null) ? 0 : this.boxOfficeLongitude.hashCode();
        h *= 1000003;
        h ^= (boxOfficeLatitude == null) ? 0 : this.boxOfficeLatitude.hashCode();
        h *= 1000003;
        h ^= (boxOfficeTel == null) ? 0 : this.boxOfficeTel.hashCode();
        h *= 1000003;
        h ^= (boxOfficeLocation == null) ? 0 : this.boxOfficeLocation.hashCode();
        h *= 1000003;
        // The icon URL is mixed in last, with no multiply after it.
        h ^= (boxOfficeIconUrl == null) ? 0 : this.boxOfficeIconUrl.hashCode();
        return h;
    }

    /**
     * Fields print in constructor order, which differs from the accessor order above.
     */
    @Override
    public String toString() {
        // Null fields print as the text "null".
        return "BoxofficesItem{"
                + "boxOfficeName=" + boxOfficeName + ", "
                + "boxOfficeLongitude=" + boxOfficeLongitude + ", "
                + "boxOfficeLatitude=" + boxOfficeLatitude + ", "
                + "boxOfficeTel=" + boxOfficeTel + ", "
                + "boxOfficeLocation=" + boxOfficeLocation + ", "
                + "boxOfficeIconUrl=" + boxOfficeIconUrl
                + "}";
    }

}

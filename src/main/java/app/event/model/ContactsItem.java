/*
 * Holds one contact's details: phone, email, website, name, three social handles and an image
 * link. Each value is an optional string bound to a JSON key by its annotation. Gson builds
 * instances through the adapter from typeAdapter. Code builds them through builder(): it sets any
 * of the fields and then calls build. Serializable lets an item pass through Java serialization
 * too.
 */
package app.event.model;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class ContactsItem implements Serializable {

    @SerializedName("contactNum")
    @Nullable
    public abstract String contactNum();

    @SerializedName("contactEmail")
    @Nullable
    public abstract String contactEmail();

    @SerializedName("contactWebsite")
    @Nullable
    public abstract String contactWebsite();

    @SerializedName("contactName")
    @Nullable
    public abstract String contactName();

    @SerializedName("contactTwitter")
    @Nullable
    public abstract String contactTwitter();

    @SerializedName("contactFb")
    @Nullable
    public abstract String contactFb();

    @SerializedName("contactIg")
    @Nullable
    public abstract String contactIg();

    /**
     * The JSON key is contactImg, so the accessor name differs from the name on the wire.
     */
    @SerializedName("contactImg")
    @Nullable
    public abstract String contactAvatar();

    public static ContactsItemBuilder builder() {
        return new $AutoValue_ContactsItem.Builder();
    }

    public static TypeAdapter<ContactsItem> typeAdapter(Gson gson) {
        // nullSafe makes a JSON null read back as a null item and a null item write as JSON null,
        // so the inner adapter never sees null.
        return new AutoValue_ContactsItem.GsonTypeAdapter(gson).nullSafe();
    }

    public abstract static class ContactsItemBuilder {
        public abstract ContactsItemBuilder contactNum(String contactNum);

        public abstract ContactsItemBuilder contactEmail(String contactEmail);

        public abstract ContactsItemBuilder contactWebsite(String contactWebsite);

        public abstract ContactsItemBuilder contactName(String contactName);

        public abstract ContactsItemBuilder contactTwitter(String contactTwitter);

        public abstract ContactsItemBuilder contactFb(String contactFb);

        public abstract ContactsItemBuilder contactIg(String contactIg);

        public abstract ContactsItemBuilder contactAvatar(String contactAvatar);

        public abstract ContactsItem build();
    }

}

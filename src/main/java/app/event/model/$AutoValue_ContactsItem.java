/*
 * Concrete value type behind ContactsItem, plus the Builder that creates it. Eight nullable
 * strings are set in the constructor and read through accessors whose @SerializedName keys map
 * them to JSON. A caller sets any subset of fields on a Builder and calls build(), which passes
 * them by position to AutoValue_ContactsItem. equals accepts any ContactsItem through its
 * accessors, and hashCode mixes the same eight fields in constructor order.
 */
package app.event.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable holder for eight optional contact strings. equals, hashCode and toString all cover all
 * eight.
 */
abstract class $AutoValue_ContactsItem extends ContactsItem {

    private final String contactNum;
    private final String contactEmail;
    private final String contactWebsite;
    private final String contactName;
    private final String contactTwitter;
    private final String contactFb;
    private final String contactIg;
    private final String contactAvatar;

    /**
     * All eight parameters are Strings, so only their order places each value; nothing is
     * validated or given a default.
     */
    $AutoValue_ContactsItem(
            @Nullable String contactNum,
            @Nullable String contactEmail,
            @Nullable String contactWebsite,
            @Nullable String contactName,
            @Nullable String contactTwitter,
            @Nullable String contactFb,
            @Nullable String contactIg,
            @Nullable String contactAvatar) {
        this.contactNum = contactNum;
        this.contactEmail = contactEmail;
        this.contactWebsite = contactWebsite;
        this.contactName = contactName;
        this.contactTwitter = contactTwitter;
        this.contactFb = contactFb;
        this.contactIg = contactIg;
        this.contactAvatar = contactAvatar;
    }

    /**
     * The JSON key is "contactImg", not "contactAvatar". It must match the key on ContactsItem.
     */
    @SerializedName("contactImg")
    @Nullable
    @Override
    public String contactAvatar() {
        return contactAvatar;
    }

    /**
     * From here on each JSON key equals its accessor name; contactAvatar is the only renamed
     * field.
     */
    @SerializedName("contactEmail")
    @Nullable
    @Override
    public String contactEmail() {
        return contactEmail;
    }

    @SerializedName("contactFb")
    @Nullable
    @Override
    public String contactFb() {
        return contactFb;
    }

    @SerializedName("contactIg")
    @Nullable
    @Override
    public String contactIg() {
        return contactIg;
    }

    @SerializedName("contactName")
    @Nullable
    @Override
    public String contactName() {
        return contactName;
    }

    @SerializedName("contactNum")
    @Nullable
    @Override
    public String contactNum() {
        return contactNum;
    }

    @SerializedName("contactTwitter")
    @Nullable
    @Override
    public String contactTwitter() {
        return contactTwitter;
    }

    @SerializedName("contactWebsite")
    @Nullable
    @Override
    public String contactWebsite() {
        return contactWebsite;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal before any field is read.
        if (o == this) {
            return true;
        }
        // Compares through the other object's accessors, so any ContactsItem with equal values
        // matches. Two nulls count as equal.
        if (o instanceof ContactsItem) {
            ContactsItem that = (ContactsItem) o;
            // && stops at the first mismatch, walking the fields in constructor order from
            // contactNum through contactAvatar.
            return ((this.contactNum == null) ? (that.contactNum() == null) : this.contactNum.equals(that.contactNum()))
                    && ((this.contactEmail == null) ? (that.contactEmail() == null) : this.contactEmail.equals(that.contactEmail()))
                    && ((this.contactWebsite == null) ? (that.contactWebsite() == null) : this.contactWebsite.equals(that.contactWebsite()))
                    && ((this.contactName == null) ? (that.contactName() == null) : this.contactName.equals(that.contactName()))
                    && ((this.contactTwitter == null) ? (that.contactTwitter() == null) : this.contactTwitter.equals(that.contactTwitter()))
                    && ((this.contactFb == null) ? (that.contactFb() == null) : this.contactFb.equals(that.contactFb()))
                    && ((this.contactIg == null) ? (that.contactIg() == null) : this.contactIg.equals(that.contactIg()))
                    && ((this.contactAvatar == null) ? (that.contactAvatar() == null) : this.contactAvatar.equals(that.contactAvatar()));
        }
        // Null and objects that are not a ContactsItem land here, since instanceof is false for
        // null.
        return false;
    }

    @Override
    public int hashCode() {
        // The same multiply-then-XOR scheme as the box office item, with null as 0. The first step
        // gives 1 * 1000003 = 1000003, and a null contactNum leaves it there. The fields must
        // match those compared in equals.
        int h = 1;
        h *= 1000003;
        // Worked example: if contactNum hashed to 1, h would be 1000003 ^ 1 = 1000002, because
        // 1000003 is odd and XOR with 1 clears its low bit.
        h ^= (contactNum == null) ? 0 : this.contactNum.hashCode();
        h *= 1000003;
        h ^= (contactEmail == null) ? 0 : this.contactEmail.hashCode();
        h *= 1000003;
        h ^= (contactWebsite == null) ? 0 : this.contactWebsite.hashCode();
        h *= 1000003;
        h ^= (contactName == null) ? 0 : this.contactName.hashCode();
        h *= 1000003;
        h ^= (contactTwitter == null) ? 0 : this.contactTwitter.hashCode();
        h *= 1000003;
        h ^= (contactFb == null) ? 0 : this.contactFb.hashCode();
        h *= 1000003;
        h ^= (contactIg == null) ? 0 : this.contactIg.hashCode();
        h *= 1000003;
        // contactAvatar is mixed in last and is not multiplied afterwards.
        h ^= (contactAvatar == null) ? 0 : this.contactAvatar.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Fields print in constructor order, and a null prints as the text null.
        return "ContactsItem{"
                + "contactNum=" + contactNum + ", "
                + "contactEmail=" + contactEmail + ", "
                + "contactWebsite=" + contactWebsite + ", "
                + "contactName=" + contactName + ", "
                + "contactTwitter=" + contactTwitter + ", "
                + "contactFb=" + contactFb + ", "
                + "contactIg=" + contactIg + ", "
                + "contactAvatar=" + contactAvatar
                + "}";
    }

    /**
     * Mutable builder. A setter that is never called leaves its field null. Every setter returns
     * this, so calls can be chained. build() can be called more than once, and each call uses the
     * values current at that time.
     */
    static class Builder extends ContactsItemBuilder {
        /**
         * These mirror the item's fields but are mutable and start out null.
         */
        private String contactNum;
        private String contactEmail;
        private String contactWebsite;
        private String contactName;
        private String contactTwitter;
        private String contactFb;
        private String contactIg;
        private String contactAvatar;

        /**
         * Setters return the ContactsItemBuilder type, so a chain sees only the abstract builder's
         * methods.
         */
        @Override
        public ContactsItemBuilder contactNum(String contactNum) {
            // There is no null check: passing null gives the same field as never calling the
            // setter, and a second call overwrites the first.
            this.contactNum = contactNum;
            return this;
        }

        @Override
        public ContactsItemBuilder contactEmail(String contactEmail) {
            this.contactEmail = contactEmail;
            return this;
        }

        @Override
        public ContactsItemBuilder contactWebsite(String contactWebsite) {
            this.contactWebsite = contactWebsite;
            return this;
        }

        @Override
        public ContactsItemBuilder contactName(String contactName) {
            this.contactName = contactName;
            return this;
        }

        @Override
        public ContactsItemBuilder contactTwitter(String contactTwitter) {
            this.contactTwitter = contactTwitter;
            return this;
        }

        @Override
        public ContactsItemBuilder contactFb(String contactFb) {
            this.contactFb = contactFb;
            return this;
        }

        @Override
        public ContactsItemBuilder contactIg(String contactIg) {
            this.contactIg = contactIg;
            return this;
        }

        @Override
        public ContactsItemBuilder contactAvatar(String contactAvatar) {
            this.contactAvatar = contactAvatar;
            return this;
        }

        /**
         * The new item holds the String references, not the builder, so setter calls after build()
         * leave items that are already built unchanged.
         */
        @Override
        public ContactsItem build() {
            // Arguments are positional and all are Strings, so their order must match the
            // constructor's. A swapped pair would still compile.
            return new AutoValue_ContactsItem(
                    contactNum,
                    contactEmail,
                    contactWebsite,
                    contactName,
                    contactTwitter,
                    contactFb,
                    contactIg,
                    contactAvatar);
        }

    }
}

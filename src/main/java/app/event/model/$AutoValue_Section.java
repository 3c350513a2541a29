/*
 * Immutable holder for a required, possibly empty list of event categories. The list is stored as
 * given and is the only input to equals, hashCode and toString.
 */
package app.event.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps the list of event categories read from the "category" key.
 */
abstract class $AutoValue_Section extends Section {

    private final List<EventCategory> section;

    $AutoValue_Section(List<EventCategory> section) {
        // A null list is rejected here so that equals and hashCode can use it without checks. An
        // empty list is accepted.
        if (section == null) {
            throw new NullPointerException("Null section");
        }
        this.section = section;
    }

    /**
     * The JSON key "category" differs from the accessor name section.
     */
    @SerializedName("category")
    @Override
    public List<EventCategory> section() {
        return section;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Section) {
            Section that = (Section) o;
            // List.equals compares element by element, so the same categories in a different order
            // are not equal.
            return this.section.equals(that.section());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: an empty list hashes to 1, so the result is 1000003 ^ 1 = 1000002.
        int h = 1;
        h *= 1000003;
        h ^= section.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The list prints through its own toString.
        return "EventCategoriesResponse{"
                + "section=" + section
                + "}";
    }

}

/*
 * Immutable promotional entry made of seven nullable strings, each bound to a JSON key equal to
 * its accessor name. The constructor copies the arguments into final fields without checks, and
 * the accessors return them unchanged. equals, hashCode and toString all walk the fields in
 * declaration order.
 */
package app.event.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable value made of seven nullable strings. Both equals and hashCode cover all seven fields,
 * so the two must change together.
 */
abstract class $AutoValue_PromoItem extends PromoItem {
  /**
   * The order in which these fields are declared is the order hashCode folds them and toString
   * prints them.
   */
  private final String externalUrl;

  private final String imageUrl;

  private final String title;

  private final String description;

  private final String buttonText;

  private final String adLabel;

  private final String id;

  /**
   * Seven String parameters in a row; their order must match the field list, because a swapped
   * pair still compiles.
   */
  $AutoValue_PromoItem(
      @Nullable String externalUrl,
      @Nullable String imageUrl,
      @Nullable String title,
      @Nullable String description,
      @Nullable String buttonText,
      @Nullable String adLabel,
      @Nullable String id) {
    this.externalUrl = externalUrl;
    this.imageUrl = imageUrl;
    this.title = title;
    this.description = description;
    this.buttonText = buttonText;
    this.adLabel = adLabel;
    this.id = id;
  }

  /**
   * externalUrl is returned as stored; nothing here checks that it is a URL.
   */
  @SerializedName("externalUrl")
  @Nullable
  @Override
  public String externalUrl() {
    return externalUrl;
  }

  @SerializedName("imageUrl")
  @Nullable
  @Override
  public String imageUrl() {
    return imageUrl;
  }

  @SerializedName("title")
  @Nullable
  @Override
  public String title() {
    return title;
  }

  @SerializedName("description")
  @Nullable
  @Override
  public String description() {
    return description;
  }

  @SerializedName("buttonText")
  @Nullable
  @Override
  public String buttonText() {
    return buttonText;
  }

  @SerializedName("adLabel")
  @Nullable
  @Override
  public String adLabel() {
    return adLabel;
  }

  /**
   * id is a string like the other fields, so two ids compare by exact text.
   */
  @SerializedName("id")
  @Nullable
  @Override
  public String id() {
    return id;
  }

  @Override
  public String toString() {
    // Null fields print as the text "null".
    return "AdvertisementResponse{"
        + "externalUrl=" + externalUrl + ", "
        + "imageUrl=" + imageUrl + ", "
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "buttonText=" + buttonText + ", "
        + "adLabel=" + adLabel + ", "
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any PromoItem through its accessors, not its fields. An instance of another
    // PromoItem subclass with equal values is therefore equal.
    if (o instanceof PromoItem) {
      PromoItem that = (PromoItem) o;
      // Every field must match. The && chain returns false at the first mismatch, and null matches
      // only null.
      return ((this.externalUrl == null) ? (that.externalUrl() == null) : this.externalUrl.equals(that.externalUrl()))
           && ((this.imageUrl == null) ? (that.imageUrl() == null) : this.imageUrl.equals(that.imageUrl()))
           && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
           && ((this.buttonText == null) ? (that.buttonText() == null) : this.buttonText.equals(that.buttonText()))
           && ((this.adLabel == null) ? (that.adLabel() == null) : this.adLabel.equals(that.adLabel()))
           && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are combined in declaration order with multiplier 1000003, and a null field
    // contributes 0. Overflow wraps silently. Reordering these steps changes every hash, though
    // equality is unaffected.
    int h = 1000003;
    // Starting from 1000003 gives the same value as starting from 1 and multiplying once, since 1
    // * 1000003 is 1000003.
    h ^= ((externalUrl == null) ? 0 : this.externalUrl.hashCode());
    h *= 1000003;
    h ^= ((imageUrl == null) ? 0 : this.imageUrl.hashCode());
    h *= 1000003;
    h ^= ((title == null) ? 0 : this.title.hashCode());
    h *= 1000003;
    h ^= ((description == null) ? 0 : this.description.hashCode());
    h *= 1000003;
    h ^= ((buttonText == null) ? 0 : this.buttonText.hashCode());
    h *= 1000003;
    h ^= ((adLabel == null) ? 0 : this.adLabel.hashCode());
    h *= 1000003;
    h ^= ((id == null) ? 0 : this.id.hashCode());
    // Example: with all fields null, h is 1000003 to the seventh power wrapped to int.
    return h;
  }
}

/*
 * Immutable record for an event host made of eight nullable strings, each bound to a JSON key
 * through its accessor's @SerializedName. The constructor stores the values unchanged and without
 * null checks, and the accessors return them as stored. equals and hashCode walk the same eight
 * fields in the same order, so equal hosts hash alike.
 */
package app.event.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable Host value in which every field may be null. Equality and hashing use all eight
 * values.
 */
abstract class $AutoValue_Host extends Host {
  /**
   * The parameters are positional and all of type String, so swapping two arguments still compiles
   * and stores values under the wrong accessor.
   */
  $AutoValue_Host(@Nullable String hostName, @Nullable String hostContactNumber,
      @Nullable String hostEmail, @Nullable String hostWebsite, @Nullable String hostImageUrl,
      @Nullable String hostIg, @Nullable String hostFb, @Nullable String hostTwitter) {
    this.hostName = hostName;
    this.hostContactNumber = hostContactNumber;
    this.hostEmail = hostEmail;
    this.hostWebsite = hostWebsite;
    this.hostImageUrl = hostImageUrl;
    this.hostIg = hostIg;
    this.hostFb = hostFb;
    this.hostTwitter = hostTwitter;
  }
  /**
   * Final fields, set once in the constructor, so an instance never changes after construction.
   */
  private final String hostName;
  private final String hostContactNumber;
  private final String hostEmail;
  private final String hostWebsite;
  private final String hostImageUrl;
  private final String hostIg;
  private final String hostFb;
  private final String hostTwitter;
  /**
   * Here the JSON key matches the accessor name; hostContact and hostImg are the two keys that
   * differ.
   */
  @SerializedName("hostName")
  @Nullable
  @Override
  public String hostName() {
    return hostName;
  }
  /**
   * The JSON key is "hostContact", not the accessor name. Keep it matching the key declared on
   * Host.
   */
  @SerializedName("hostContact")
  @Nullable
  @Override
  public String hostContactNumber() {
    return hostContactNumber;
  }
  @SerializedName("hostEmail")
  @Nullable
  @Override
  public String hostEmail() {
    return hostEmail;
  }
  @SerializedName("hostWebsite")
  @Nullable
  @Override
  public String hostWebsite() {
    return hostWebsite;
  }
  /**
   * The value is stored under "hostImg", which differs from the accessor name.
   */
  @SerializedName("hostImg")
  @Nullable
  @Override
  public String hostImageUrl() {
    return hostImageUrl;
  }
  @SerializedName("hostIg")
  @Nullable
  @Override
  public String hostIg() {
    return hostIg;
  }
  @SerializedName("hostFb")
  @Nullable
  @Override
  public String hostFb() {
    return hostFb;
  }
  @SerializedName("hostTwitter")
  @Nullable
  @Override
  public String hostTwitter() {
    return hostTwitter;
  }
  @Override
  public String toString() {
    // Prints all eight values in field order, with a null field shown as the text null.
    return "HostItem{"
        + "hostName=" + hostName + ", "
        + "hostContactNumber=" + hostContactNumber + ", "
        + "hostEmail=" + hostEmail + ", "
        + "hostWebsite=" + hostWebsite + ", "
        + "hostImageUrl=" + hostImageUrl + ", "
        + "hostIg=" + hostIg + ", "
        + "hostFb=" + hostFb + ", "
        + "hostTwitter=" + hostTwitter
        + "}";
  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the Host accessors, so this can equal any other Host subclass that has the
    // same eight values. A null field matches only null.
    if (o instanceof Host) {
      Host that = (Host) o;
      // The && chain stops at the first field that differs, so a comparison makes at most eight
      // String.equals calls.
      return ((this.hostName == null) ? (that.hostName() == null) : this.hostName.equals(that.hostName()))
           && ((this.hostContactNumber == null) ? (that.hostContactNumber() == null) : this.hostContactNumber.equals(that.hostContactNumber()))
           && ((this.hostEmail == null) ? (that.hostEmail() == null) : this.hostEmail.equals(that.hostEmail()))
           && ((this.hostWebsite == null) ? (that.hostWebsite() == null) : this.hostWebsite.equals(that.hostWebsite()))
           && ((this.hostImageUrl == null) ? (that.hostImageUrl() == null) : this.hostImageUrl.equals(that.hostImageUrl()))
           && ((this.hostIg == null) ? (that.hostIg() == null) : this.hostIg.equals(that.hostIg()))
           && ((this.hostFb == null) ? (that.hostFb() == null) : this.hostFb.equals(that.hostFb()))
           && ((this.hostTwitter == null) ? (that.hostTwitter() == null) : this.hostTwitter.equals(that.hostTwitter()));
    }
    return false;
  }
  @Override
  public int hashCode() {
    // Null fields add 0. Each step multiplies by 1000003 and then XORs in the next field's hash,
    // so reordering fields changes the result. With every field null, h is 1000003 to the eighth
    // power, wrapped to int. The field list must stay the same as in equals.
    int h = 1;
    // Worked case: if only hostName is set and its hash is s, the first two steps give 1000003 ^
    // s, and each of the seven later steps multiplies by 1000003 and XORs in 0.
    h *= 1000003;
    // this.hostName is dereferenced only after the null test, so a null field never reaches
    // hashCode().
    h ^= (hostName == null) ? 0 : this.hostName.hashCode();
    h *= 1000003;
    h ^= (hostContactNumber == null) ? 0 : this.hostContactNumber.hashCode();
    h *= 1000003;
    h ^= (hostEmail == null) ? 0 : this.hostEmail.hashCode();
    h *= 1000003;
    h ^= (hostWebsite == null) ? 0 : this.hostWebsite.hashCode();
    h *= 1000003;
    h ^= (hostImageUrl == null) ? 0 : this.hostImageUrl.hashCode();
    h *= 1000003;
    h ^= (hostIg == null) ? 0 : this.hostIg.hashCode();
    h *= 1000003;
    h ^= (hostFb == null) ? 0 : this.hostFb.hashCode();
    h *= 1000003;
    h ^= (hostTwitter == null) ? 0 : this.hostTwitter.hashCode();
    return h;
  }
}

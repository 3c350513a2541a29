/*
 * Immutable maintenance notice made of a button label, a message, a version string, a
 * splash-screen value and an ad flag, each bound to a JSON key through its accessor's
 * @SerializedName. Four of the values are strings and one is a boxed Boolean, and none is checked
 * for null. equals compares all five through the Maintenance accessors, and hashCode folds them in
 * the same order.
 */
package app.event.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable Maintenance value in which all five fields are nullable. equals and hashCode cover all
 * of them.
 */
abstract class $AutoValue_Maintenance extends Maintenance {
  /**
   * Assigns the values as given; no argument is validated, so an all-null Maintenance can be
   * built.
   */
  $AutoValue_Maintenance(@Nullable String button, @Nullable String message,
      @Nullable String versionNumber, @Nullable String showSplashScreen, @Nullable Boolean showAd) {
    this.button = button;
    this.message = message;
    this.versionNumber = versionNumber;
    this.showSplashScreen = showSplashScreen;
    this.showAd = showAd;
  }
  private final String button;
  private final String message;
  private final String versionNumber;
  private final String showSplashScreen;
  private final Boolean showAd;
  @SerializedName("button")
  @Nullable
  @Override
  public String button() {
    return button;
  }
  @SerializedName("message")
  @Nullable
  @Override
  public String message() {
    return message;
  }
  @SerializedName("versionNumber")
  @Nullable
  @Override
  public String versionNumber() {
    // versionNumber is kept as text, so "2.0" and "2.00" compare unequal under equals.
    return versionNumber;
  }
  /**
   * Read from the "splashScreen" key and held as a String, not a boolean.
   */
  @SerializedName("splashScreen")
  @Nullable
  @Override
  public String showSplashScreen() {
    return showSplashScreen;
  }
  /**
   * Boxed so that a missing flag stays null, which equals treats as different from false.
   */
  @SerializedName("showAd")
  @Nullable
  @Override
  public Boolean showAd() {
    return showAd;
  }
  @Override
  public String toString() {
    // Prints all five values in order; a null showAd prints as null rather than false.
    return "MaintenanceResponse{"
        + "button=" + button + ", "
        + "message=" + message + ", "
        + "versionNumber=" + versionNumber + ", "
        + "showSplashScreen=" + showSplashScreen + ", "
        + "showAd=" + showAd
        + "}";
  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any Maintenance by its accessor values, so different subclasses with equal fields
    // compare equal.
    if (o instanceof Maintenance) {
      Maintenance that = (Maintenance) o;
      // For showAd, Boolean.equals compares values, so two distinct Boolean objects that both hold
      // true still match.
      return ((this.button == null) ? (that.button() == null) : this.button.equals(that.button()))
           && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
           && ((this.versionNumber == null) ? (that.versionNumber() == null) : this.versionNumber.equals(that.versionNumber()))
           && ((this.showSplashScreen == null) ? (that.showSplashScreen() == null) : this.showSplashScreen.equals(that.showSplashScreen()))
           && ((this.showAd == null) ? (that.showAd() == null) : this.showAd.equals(that.showAd()));
    }
    return false;
  }
  @Override
  public int hashCode() {
    // Starts at 1, multiplies by 1000003 and XORs in each field's hash, with null as 0. For
    // showAd, Boolean.TRUE adds 1231 and Boolean.FALSE adds 1237.
    int h = 1;
    // Example: with every field null, h ends as 1000003 to the fifth power wrapped to int, since
    // each XOR adds 0.
    h *= 1000003;
    h ^= (button == null) ? 0 : this.button.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    h *= 1000003;
    h ^= (versionNumber == null) ? 0 : this.versionNumber.hashCode();
    h *= 1000003;
    h ^= (showSplashScreen == null) ? 0 : this.showSplashScreen.hashCode();
    h *= 1000003;
    h ^= (showAd == null) ? 0 : this.showAd.hashCode();
    return h;
  }
}

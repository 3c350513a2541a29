/*
 * App-wide settings read from JSON: a button label, a message, a version number, a splash-screen
 * value and an ad flag, each of them nullable.
 */
package app.event.model;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Maintenance {
  @SerializedName("button")
  @Nullable
  public abstract String button();

  @SerializedName("message")
  @Nullable
  public abstract String message();

  @SerializedName("versionNumber")
  @Nullable
  public abstract String versionNumber();

  @SerializedName("splashScreen")
  @Nullable
  public abstract String showSplashScreen();

  /**
   * This flag is a nullable Boolean, so check it for null before unboxing. The splash-screen value
   * above is a String instead.
   */
  @SerializedName("showAd")
  @Nullable
  public abstract Boolean showAd();

  public static TypeAdapter<Maintenance> typeAdapter(Gson gson) {
    return new AutoValue_Maintenance.GsonTypeAdapter(gson);
  }
}

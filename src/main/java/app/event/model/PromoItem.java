/*
 * One promotional entry made of an id, title, description, image URL, external URL, button text
 * and ad label. Each is read from the JSON key of the same name and each is nullable.
 */
package app.event.model;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class PromoItem {
  @SerializedName("id")
  @Nullable
  public abstract String id();

  @SerializedName("title")
  @Nullable
  public abstract String title();

  @SerializedName("description")
  @Nullable
  public abstract String description();

  @SerializedName("imageUrl")
  @Nullable
  public abstract String imageUrl();

  @SerializedName("externalUrl")
  @Nullable
  public abstract String externalUrl();

  @SerializedName("buttonText")
  @Nullable
  public abstract String buttonText();

  @SerializedName("adLabel")
  @Nullable
  public abstract String adLabel();

  /**
   * The class is abstract, so Gson can only build instances through the adapter this method
   * returns.
   */
  public static TypeAdapter<PromoItem> typeAdapter(Gson gson) {
    return new AutoValue_PromoItem.GsonTypeAdapter(gson);
  }
}

package app.event.model;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Abstract event host in which all eight fields are nullable. The keys "hostContact" and "hostImg"
 * differ from the accessor names. $AutoValue_Host repeats these keys, so change both together.
 */
public abstract class Host {
  @SerializedName("hostName")
  @Nullable
  public abstract String hostName();

  @SerializedName("hostContact")
  @Nullable
  public abstract String hostContactNumber();

  @SerializedName("hostEmail")
  @Nullable
  public abstract String hostEmail();

  @SerializedName("hostWebsite")
  @Nullable
  public abstract String hostWebsite();

  @SerializedName("hostImg")
  @Nullable
  public abstract String hostImageUrl();

  @SerializedName("hostIg")
  @Nullable
  public abstract String hostIg();

  @SerializedName("hostFb")
  @Nullable
  public abstract String hostFb();

  @SerializedName("hostTwitter")
  @Nullable
  public abstract String hostTwitter();

  public static TypeAdapter<Host> typeAdapter(Gson gson) {
    return new AutoValue_Host.GsonTypeAdapter(gson);
  }
}

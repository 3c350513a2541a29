/*
 * Declares a Serializable ticket record with price, currency, name and note, all nullable strings
 * bound to JSON keys by SerializedName, so the price stays text rather than a number. typeAdapter
 * supplies the Gson converter for the type.
 */
package app.event.model;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class TicketInfo implements Serializable {

  @Nullable
  @SerializedName("ticketPrice") public abstract String ticketPrice();

  @Nullable
  @SerializedName("ticketCurrency") public abstract String ticketCurrency();

  @Nullable
  @SerializedName("ticketName") public abstract String ticketName();

  @Nullable
  @SerializedName("ticketNote") public abstract String ticketNote();

  public static TypeAdapter<TicketInfo> typeAdapter(Gson gson) {
    return new AutoValue_TicketInfo.GsonTypeAdapter(gson);
  }

  public TicketInfo() {
  }
}

package app.event.model;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Details of an event.
 */
public abstract class EventDetailsResponse {
  public static TypeAdapter<EventDetailsResponse> typeAdapter(Gson gson) {
    return new AutoValue_EventDetailsResponse.GsonTypeAdapter(gson);
  }

  /**
   * the code of the event.
   */
  @Nullable @SerializedName("eventCode") public abstract String eventCode();

  /**
   * name of the event.
   */
  @Nullable @SerializedName("eventName") public abstract String eventName();

  /**
   * poster of the event.
   */
  @Nullable @SerializedName("eventPoster") public abstract String eventPosterUrl();

  /**
   * starting time of the event.
   */
  @Nullable @SerializedName("eventStartTime") public abstract String eventStartTime();

  /**
   * starting date of the event.
   */
  @Nullable @SerializedName("eventStartDate") public abstract String eventStartDate();

  /**
   * ticket url of the event.
   */
  @Nullable @SerializedName("eventTicketUrl") public abstract String eventTicketUrl();

  /**
   * registration of the event.
   */
  @Nullable @SerializedName("eventRegistration") public abstract String eventRegistration();

  /**
   * description of the event.
   */
  @Nullable @SerializedName("eventDescription") public abstract String eventDescription();

  /**
   * location of the event.
   */
  @Nullable @SerializedName("eventLocation") public abstract String eventLocation();

  /**
   * latitude of the event.
   */
  @Nullable @SerializedName("eventLatitude") public abstract String eventLatitude();

  /**
   * longitude of the event.
   */
  @Nullable @SerializedName("eventLongitude") public abstract String eventLongitude();

  /**
   * the host.
   */
  @Nullable @SerializedName("host") public abstract List<Host> host();

  /**
   * an array of ticket.
   */
  @Nullable @SerializedName("tickets") public abstract List<TicketInfo> tickets();

  /**
   * an array of contacts.
   */
  @Nullable @SerializedName("contacts") public abstract List<ContactsItem> contacts();

  /**
   * an array of box-offices.
   */
  @Nullable @SerializedName("boxoffices") public abstract List<BoxOfficeItem> boxoffices();

  /**
   * an array of faqs.
   */
  @Nullable @SerializedName("faqs") public abstract List<FaqItem> faqs();
}

/*
 * Immutable ticket description made of four nullable strings: currency, price, name and note. The
 * accessors carry @SerializedName keys equal to their names, and equals and hashCode both cover
 * the four fields in that order.
 */
package app.event.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable ticket entry. Price and currency are separate strings, and no parsing or arithmetic
 * happens here.
 */
abstract class $AutoValue_TicketInfo extends TicketInfo {
  /**
   * No argument is checked, so a ticket with every field null is accepted.
   */
  $AutoValue_TicketInfo(@Nullable String ticketCurrency, @Nullable String ticketPrice,
      @Nullable String ticketName, @Nullable String ticketNote) {
    this.ticketCurrency = ticketCurrency;
    // The price stays text, so "10.0" and "10" are unequal under equals.
    this.ticketPrice = ticketPrice;
    this.ticketName = ticketName;
    this.ticketNote = ticketNote;
  }
  /**
   * Final fields, set once in the constructor; an instance never changes afterwards.
   */
  private final String ticketCurrency;
  private final String ticketPrice;
  private final String ticketName;
  private final String ticketNote;
  @SerializedName("ticketCurrency")
  @Nullable
  @Override
  public String ticketCurrency() {
    // The currency is returned as given; no list of codes is checked here.
    return ticketCurrency;
  }
  @SerializedName("ticketPrice")
  @Nullable
  @Override
  public String ticketPrice() {
    return ticketPrice;
  }
  @SerializedName("ticketName")
  @Nullable
  @Override
  public String ticketName() {
    return ticketName;
  }
  @SerializedName("ticketNote")
  @Nullable
  @Override
  public String ticketNote() {
    return ticketNote;
  }
  @Override
  public String toString() {
    // Prints the four values in field order; a null shows as the text null.
    return "TicketsItem{"
        + "ticketCurrency=" + ticketCurrency + ", "
        + "ticketPrice=" + ticketPrice + ", "
        + "ticketName=" + ticketName + ", "
        + "ticketNote=" + ticketNote
        + "}";
  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equal to any TicketInfo whose four accessors match, with null matching only null.
    if (o instanceof TicketInfo) {
      TicketInfo that = (TicketInfo) o;
      // String.equals is case-sensitive, so a currency of "usd" does not equal "USD".
      return ((this.ticketCurrency == null) ? (that.ticketCurrency() == null) : this.ticketCurrency.equals(that.ticketCurrency()))
           && ((this.ticketPrice == null) ? (that.ticketPrice() == null) : this.ticketPrice.equals(that.ticketPrice()))
           && ((this.ticketName == null) ? (that.ticketName() == null) : this.ticketName.equals(that.ticketName()))
           && ((this.ticketNote == null) ? (that.ticketNote() == null) : this.ticketNote.equals(that.ticketNote()));
    }
    return false;
  }
  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in its hash, using 0 for
    // null. The order is currency, price, name, note, and it must cover the same fields as equals.
    int h = 1;
    // Example: with all four fields null, h is 1000003 to the fourth power, wrapped to int.
    h *= 1000003;
    h ^= (ticketCurrency == null) ? 0 : this.ticketCurrency.hashCode();
    h *= 1000003;
    h ^= (ticketPrice == null) ? 0 : this.ticketPrice.hashCode();
    h *= 1000003;
    h ^= (ticketName == null) ? 0 : this.ticketName.hashCode();
    h *= 1000003;
    h ^= (ticketNote == null) ? 0 : this.ticketNote.hashCode();
    // Tickets that are equal always hash alike, while a change to any one string changes the hash.
    return h;
  }
}

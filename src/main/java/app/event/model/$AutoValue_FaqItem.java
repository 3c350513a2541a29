/*
 * Immutable question-and-answer pair made of two nullable strings, with the JSON keys "answer" and
 * "question" bound to the accessors. equals and hashCode both take the answer first and the
 * question second, and a null string matches only null.
 */
package app.event.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("all")
abstract class $AutoValue_FaqItem extends FaqItem {

  private final String faqAnswer;

  private final String faqQuestion;

  $AutoValue_FaqItem(
      @Nullable String faqAnswer,
      @Nullable String faqQuestion) {
    this.faqAnswer = faqAnswer;
    this.faqQuestion = faqQuestion;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against FaqItem, so any FaqItem subclass holding the same two values counts as
    // equal.
    if (o instanceof FaqItem) {
      FaqItem that = (FaqItem) o;
      // Both halves of the && must hold, so a null answer on one side and any string on the other
      // makes the pair unequal.
      return ((this.faqAnswer == null) ? (that.faqAnswer() == null) : this.faqAnswer.equals(that.faqAnswer()))
           && ((this.faqQuestion == null) ? (that.faqQuestion() == null) : this.faqQuestion.equals(that.faqQuestion()));
    }
    return false;
  }

  /**
   * The JSON key is "answer" while the accessor is faqAnswer; "question" maps to faqQuestion the
   * same way.
   */
  @Nullable
  @Override
  @SerializedName("answer")
  public String faqAnswer() {
    return faqAnswer;
  }

  @Nullable
  @Override
  @SerializedName("question")
  public String faqQuestion() {
    return faqQuestion;
  }

  @Override
  public int hashCode() {
    // With both fields null this is 1000003 * 1000003 wrapped to int: 1000006000009 becomes
    // -721379959.
    int h = 1000003;
    h ^= ((faqAnswer == null) ? 0 : faqAnswer.hashCode());
    h *= 1000003;
    h ^= ((faqQuestion == null) ? 0 : faqQuestion.hashCode());
    return h;
  }

  @Override
  public String toString() {
    // Label reads "FaqsItem", not FaqItem.
    return "FaqsItem{"
        + "faqAnswer=" + faqAnswer + ", "
        + "faqQuestion=" + faqQuestion
        + "}";
  }

}

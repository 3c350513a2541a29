/*
 * One question and answer pair, read from the JSON keys "question" and "answer", either of which
 * may be null. It implements Serializable, so instances can go where Java serialization is needed.
 */
package app.event.model;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class FaqItem implements Serializable {
  @SerializedName("question")
  @Nullable
  public abstract String faqQuestion();

  @SerializedName("answer")
  @Nullable
  public abstract String faqAnswer();

  public static TypeAdapter<FaqItem> typeAdapter(Gson gson) {
    return new AutoValue_FaqItem.GsonTypeAdapter(gson);
  }
}

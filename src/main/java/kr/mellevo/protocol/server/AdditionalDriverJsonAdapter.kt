/*
 * Converts AdditionalDriver values to and from JSON objects with the keys memberId, email, name
 * and state. Reading walks the object's keys, maps each key to an index through the options table,
 * and hands the value to the String or AdditionalDriverState adapter. The object is built only
 * after endObject, once all four values are known. Writing emits the same four keys in a fixed
 * order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.server.driving.AdditionalDriverState

public class AdditionalDriverJsonAdapter(moshi: Moshi) : JsonAdapter<AdditionalDriver>() {
  /**
   * The order of these names sets the indices selectName returns in fromJson: 0 memberId, 1 email,
   * 2 name, 3 state; reordering them means changing the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("memberId", "email", "name",
      "state")

  /**
   * A single String adapter is shared by memberId, email and name; the "memberId" argument only
   * labels it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "memberId")

  private val additionalDriverStateAdapter: JsonAdapter<AdditionalDriverState> =
      moshi.adapter(AdditionalDriverState::class.java, emptySet(), "state")

  @Suppress("DEPRECATION")
  public override fun fromJson(reader: JsonReader): AdditionalDriver {
    reader.beginObject()
    var memberId: String? = null
    var email: String? = null
    var name: String? = null
    var state: AdditionalDriverState? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once with unexpectedNull, while a key that is
          // absent fails later with missingProperty.
          memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
              "memberId", reader)
        }
        1 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        3 -> {
          state = additionalDriverStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
              "state", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value lets unknown keys pass without error, so extra
          // server fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key repeats, the last value read wins, because each branch simply overwrites its local
    // variable.
    return AdditionalDriver(
        memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AdditionalDriver?) {
    // A null value is rejected, so nullable values must go through nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memberId")
    stringAdapter.toJson(writer, value_.memberId)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("state")
    additionalDriverStateAdapter.toJson(writer, value_.state)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(AdditionalDriver)"
}

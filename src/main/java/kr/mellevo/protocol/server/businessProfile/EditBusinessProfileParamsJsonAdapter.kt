/*
 * Converts edit-business-profile parameters between JSON objects and EditBusinessProfileParams. It
 * reads the four known keys in any order and skips unknown ones. fromJson records in a bit mask
 * which optional keys appeared. When all of them appeared it calls the public constructor.
 * Otherwise it looks up the Kotlin default-argument constructor once, caches it, and passes the
 * mask so absent properties take their declared defaults. toJson always writes all four keys,
 * including null values.
 */
package kr.mellevo.protocol.server.businessProfile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.BoolValue
import kr.mellevo.protocol.StringValue

public class EditBusinessProfileParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<EditBusinessProfileParams>() {
  /**
   * The position of each name is the index that selectName returns in fromJson: 0 id, 1 cardId, 2
   * email, 3 autoSendEmail.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "cardId",
      "email", "autoSendEmail")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by both cardId and email.
   */
  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "cardId")

  private val nullableBoolValueAdapter: JsonAdapter<BoolValue?> =
      moshi.adapter(BoolValue::class.java, emptySet(), "autoSendEmail")

  @Volatile
  private var constructorRef: Constructor<EditBusinessProfileParams>? = null

  override fun toString(): String = "GeneratedJsonAdapter(EditBusinessProfileParams)"

  override fun fromJson(reader: JsonReader): EditBusinessProfileParams {
    var id: String? = null
    var cardId: StringValue? = null
    var email: StringValue? = null
    var autoSendEmail: BoolValue? = null
    // All bits start set, and bits 1–3 are cleared as cardId, email and autoSendEmail are read. A
    // bit is cleared even when the value is JSON null, so an explicit null is kept rather than
    // replaced by a default. Bit 0 is never cleared because id is required.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for id fails here, while an absent id key fails later as a missing
          // property.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          cardId = nullableStringValueAdapter.fromJson(reader)
          mask = mask and 0xfffffffdL.toInt()
        }
        2 -> {
          email = nullableStringValueAdapter.fromJson(reader)
          mask = mask and 0xfffffffbL.toInt()
        }
        3 -> {
          autoSendEmail = nullableBoolValueAdapter.fromJson(reader)
          mask = mask and 0xfffffff7L.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 has bits 1, 2 and 3 all clear, which means every optional key was seen.
    if (mask == 0xfffffff1L.toInt()) {
      return EditBusinessProfileParams(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          cardId = cardId,
          email = email,
          autoSendEmail = autoSendEmail
      )
    }
    // For example, JSON holding only id and email leaves mask at 0xfffffffb. Bits 1 and 3 stay
    // set, so cardId and autoSendEmail take their defaults. The trailing null fills the marker
    // parameter.
    val constructorRef = this.constructorRef ?: EditBusinessProfileParams::class.java.getDeclaredConstructor(String::class.java,
            StringValue::class.java, StringValue::class.java, BoolValue::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    return constructorRef.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
        cardId, email, autoSendEmail, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: EditBusinessProfileParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("cardId")
    nullableStringValueAdapter.toJson(writer, value_.cardId)
    writer.name("email")
    nullableStringValueAdapter.toJson(writer, value_.email)
    writer.name("autoSendEmail")
    nullableBoolValueAdapter.toJson(writer, value_.autoSendEmail)
    writer.endObject()
  }
}

/*
 * Reads and writes WebBridgeEnvelope as a JSON object with Moshi, handing each field to a per-type
 * adapter obtained once from the Moshi instance. fromJson matches keys against a fixed option list
 * and skips unknown keys. It rejects a missing or null requestCode or action, and records in a bit
 * mask which optional fields appeared. That mask decides whether the plain constructor or the
 * cached defaults-aware constructor builds the result. toJson writes all four names in a fixed
 * order.
 */
package kr.mellevo.protocol.mobile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import kr.mellevo.protocol.StringValue
import java.io.IOException
import java.lang.reflect.Constructor

public class WebBridgeEnvelopeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebBridgeEnvelope>() {
  /**
   * The index order here must match the when branches in fromJson: 0 requestCode, 1 action, 2
   * error, 3 body.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestCode",
      "action",
      "error",
      "body")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "requestCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action")

  private val nullableWebBridgeErrorDTOAdapter: JsonAdapter<WebBridgeErrorDTO?> =
      moshi.adapter(WebBridgeErrorDTO::class.java, emptySet(), "error")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "body")

  /**
   * Looked up by reflection the first time the defaults path runs, then reused; volatile so other
   * threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<WebBridgeEnvelope>? = null

  override fun toString(): String = "GeneratedJsonAdapter(WebBridgeEnvelope)"

  override fun fromJson(reader: JsonReader): WebBridgeEnvelope {
    var requestCode: Long? = null
    var action: String? = null
    var error: WebBridgeErrorDTO? = null
    var body: StringValue? = null
    // With all bits set, every parameter still takes its default; bit 2 is cleared when error is
    // read and bit 3 when body is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, while an absent key fails later
        // with missingProperty.
        0 -> requestCode = longAdapter.fromJson(reader) ?: throw unexpectedNull("requestCode",
            "requestCode", reader)
        1 -> {
          action = stringAdapter.fromJson(reader) ?: throw unexpectedNull("action", "action",
              reader)
        }
        2 -> {
          error = nullableWebBridgeErrorDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          body = nullableStringValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when both error and body appeared. For example, with only error read the mask is
    // 0xfffffffb, so the else branch runs and body falls back to its default.
    if (mask0 == 0xfffffff3.toInt()) {
      return WebBridgeEnvelope(
          requestCode = requestCode ?: throw missingProperty("requestCode", "requestCode", reader),
          action = action ?: throw missingProperty("action", "action", reader),
          error = error,
          body = body
      )
    } else {
      val localConstructorRef = this.constructorRef
          ?: WebBridgeEnvelope::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java,
          WebBridgeErrorDTO::class.java,
          StringValue::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The trailing mask makes the constructor apply defaults for parameters whose bit is still
      // set; the final null fills the marker parameter.
      return localConstructorRef.newInstance(
          requestCode ?: throw missingProperty("requestCode", "requestCode", reader),
          action ?: throw missingProperty("action", "action", reader),
          error,
          body,
          mask0,
          null
      )
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: WebBridgeEnvelope?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestCode")
    this.longAdapter.toJson(writer, value.requestCode)
    writer.name("action")
    this.stringAdapter.toJson(writer, value.action)
    writer.name("error")
    this.nullableWebBridgeErrorDTOAdapter.toJson(writer, value.error)
    writer.name("body")
    this.nullableStringValueAdapter.toJson(writer, value.body)
    writer.endObject()
  }
}

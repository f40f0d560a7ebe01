/*
 * Reads and writes GetFaqResult as a JSON object with an optional faq key, and tracks in a bit
 * mask whether the key appeared so the constructor default applies only when it did not.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetFaqResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetFaqResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("faq")

  private val nullableFaqAdapter: JsonAdapter<Faq?> = moshi.adapter(Faq::class.java, emptySet(),
      "faq")

  @Volatile
  private var constructorRef: Constructor<GetFaqResult>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter").append("(").append("GetFaqResult").append(")") }

  override fun fromJson(reader: JsonReader): GetFaqResult {
    var faq: Faq? = null
    // When bit 0 is set, faq was not seen; the mask starts with all bits set.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          faq = nullableFaqAdapter.fromJson(reader)
          // Clears bit 0, so -1 becomes -2; an explicit JSON null also clears it.
          mask0 = mask0 and 4294967294L.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A value of -2 means faq was supplied, so the plain constructor is enough.
    return if (mask0 == -2) {
      GetFaqResult(
          faq = faq
      )
    } else {
      // Otherwise the synthetic constructor that takes the mask and a marker is looked up once and
      // cached; it applies the Kotlin default for faq.
      val localConstructor: Constructor<GetFaqResult> =
          this.constructorRef ?: GetFaqResult::class.java.getDeclaredConstructor(Faq::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          faq,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetFaqResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("faq")
    nullableFaqAdapter.toJson(writer, value_.faq)
    writer.endObject()
  }
}

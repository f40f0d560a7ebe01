package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

/**
 * ```
 * // GENERATED CODE, DO NOT EDIT
 * ```
 */
public class GetFaqResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetFaqResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("faq")

  private val nullableFaqAdapter: JsonAdapter<Faq?> = moshi.adapter(Faq::class.java, emptySet(),
      "faq")

  @Volatile
  private var constructorRef: Constructor<GetFaqResult>? = null

  public override fun fromJson(reader: JsonReader): GetFaqResult {
    var faq: Faq? = null
    // Bit 0 is cleared once "faq" has been read.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          faq = this.nullableFaqAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return GetFaqResult(
        faq = faq
      )
    }
    // Missing values fall back to their defaults through the synthetic constructor.
    val localConstructor: Constructor<GetFaqResult> = this.constructorRef
        ?: GetFaqResult::class.java.getDeclaredConstructor(Faq::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      faq,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetFaqResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("faq")
    this.nullableFaqAdapter.toJson(writer, value_.faq)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(GetFaqResult)"
}

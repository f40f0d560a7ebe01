/*
 * Converts MarkerAnnotation to and from a JSON object with a single "text" key, and hands the
 * value to the Moshi adapter for StringValue. fromJson records in a bit mask whether "text"
 * appeared. That mask picks either the plain constructor or a cached default-argument constructor
 * found by reflection. toJson always writes the key.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue

class MarkerAnnotationJsonAdapter(moshi: Moshi): JsonAdapter<MarkerAnnotation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "text")

  @Volatile
  private var constructorRef: Constructor<MarkerAnnotation>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"MarkerAnnotation"})"

  override fun fromJson(reader: JsonReader): MarkerAnnotation {
    var text: StringValue? = null
    // Bit 0 is cleared once "text" is read, even if its value is null; a set bit tells the
    // default-argument constructor to use the declared default for that parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = nullableStringValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means "text" was present, so its value, possibly null, is passed as is; otherwise
    // the reflected constructor fills in the default.
    return if (mask0 == 0xfffffffe.toInt()) {
      MarkerAnnotation(
          text = text
      )
    } else {
      val localConstructor: Constructor<MarkerAnnotation>? = constructorRef
      val _constructorRef =
          localConstructor ?: MarkerAnnotation::class.java.getDeclaredConstructor(StringValue::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it
            }
      _constructorRef.newInstance(
          text,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MarkerAnnotation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringValueAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}

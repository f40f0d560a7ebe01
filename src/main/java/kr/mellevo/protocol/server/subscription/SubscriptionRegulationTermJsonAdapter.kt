/*
 * Reads a JSON object into a SubscriptionRegulationTerm and writes one back with Moshi. Reading
 * matches each key against the options table and hands its value to a delegate adapter. A bitmask
 * records which optional keys appeared. The mask then picks either the primary constructor or
 * Kotlin's default-argument constructor, found by reflection and cached in constructorRef. Writing
 * always emits all three keys in a fixed order.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.StringValue

internal class SubscriptionRegulationTermJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionRegulationTerm>() {

  /**
   * The index order here must match the when branches in fromJson: 0 title, 1 descriptions, 2 url.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title",
      "descriptions", "url")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * List<String> is built as a parameterized type because the element type is erased at runtime.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "descriptions")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "url")

  /**
   * Looked up only on the first fallback. Volatile makes the cached reference visible to other
   * threads; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SubscriptionRegulationTerm>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SubscriptionRegulationTerm)"

  override fun fromJson(reader: JsonReader): SubscriptionRegulationTerm {
    reader.beginObject()
    // All bits start set, and each optional key that is seen clears its own bit.
    var mask0 = -1

    var title: String? = null
    var descriptions: List<String>? = null
    var url: StringValue? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields do not fail the
          // parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          title = stringAdapter.fromJson(reader)
          // An explicit JSON null is rejected for title, while descriptions and url accept null.
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        1 -> {
          descriptions = nullableListOfStringAdapter.fromJson(reader)
          // Bit 1 is cleared whenever the key is present, even when its value is null.
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          url = nullableStringValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF9 is -1 with bits 1 and 2 cleared, meaning both optional keys appeared. Bit 0 is
    // never cleared because title has no default.
    if (mask0 == 0xFFFFFFF9.toInt()) {
      if (title == null) {
        throw Util.missingProperty("title", "title", reader)
      }
      return SubscriptionRegulationTerm(
        title,
        descriptions,
        url
      )
    }

    // Some defaulted field was absent. With only descriptions seen, mask0 is 0xFFFFFFFD, so bit 2
    // still set tells the synthetic constructor to default url.
    var constructorRef = constructorRef
    // The signature is the three properties followed by the int mask and the marker, which is how
    // Kotlin compiles a constructor with default arguments.
    if (constructorRef == null) {
      @Suppress("UNCHECKED_CAST")
      constructorRef = SubscriptionRegulationTerm::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, StringValue::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
    }
    // Passing null for the marker slot is expected. Bits still set in mask0 make the constructor
    // use the declared defaults.
    @Suppress("NO_REFLECTION_IN_CLASS_PATH")
    return constructorRef.newInstance(
        title ?: throw Util.missingProperty("title", "title", reader),
        descriptions,
        url,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubscriptionRegulationTerm?) {
    // This adapter rejects null values. Nullable values must go through the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    // Null descriptions or url are written as null, and the JsonWriter's serializeNulls setting
    // decides whether they show up in the output.
    writer.name("descriptions")
    nullableListOfStringAdapter.toJson(writer, value_.descriptions)
    writer.name("url")
    nullableStringValueAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}

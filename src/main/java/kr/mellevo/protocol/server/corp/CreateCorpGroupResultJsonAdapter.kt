/*
 * Converts CreateCorpGroupResult to and from a JSON object with one corpGroup key, handing the
 * nested value to Moshi's CorpGroup adapter. While reading, a bit mask records whether the key
 * appeared, so a missing key falls back to the data class default.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class CreateCorpGroupResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateCorpGroupResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("corpGroup")

  private val nullableCorpGroupAdapter: JsonAdapter<CorpGroup?> =
      moshi.adapter(CorpGroup::class.java, emptySet(), "corpGroup")

  /**
   * Cached after the first reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CreateCorpGroupResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CreateCorpGroupResult)"


  override fun fromJson(reader: JsonReader): CreateCorpGroupResult {
    var corpGroup: CorpGroup? = null
    // -1 sets every bit, marking all parameters as missing; bit 0 is corpGroup.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          corpGroup = nullableCorpGroupAdapter.fromJson(reader)
          // Clear the bit for the corpGroup parameter: it was present in the JSON.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bit 0 cleared means the key was seen, even as JSON null, so the ordinary constructor
    // applies.
    if (mask0 == 0xfffffffe.toInt()) {
      return CreateCorpGroupResult(
        corpGroup = corpGroup,
      )
    } else {
      var constructorRef = constructorRef
      if (constructorRef == null) {
        // Kotlin's defaults constructor takes the value, the mask and a marker; a set bit
        // substitutes the default.
        constructorRef = CreateCorpGroupResult::class.java.getDeclaredConstructor(CorpGroup::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      return constructorRef.newInstance(
        corpGroup,
        mask0,
        null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CreateCorpGroupResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Written even when corpGroup is null.
    writer.name("corpGroup")
    nullableCorpGroupAdapter.toJson(writer, value_.corpGroup)
    writer.endObject()
  }
}

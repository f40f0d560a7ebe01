/*
 * Reads and writes BusinessOption as a JSON object with the keys "type", "purpose" and
 * "bizProfileId". fromJson accepts the keys in any order and skips unknown ones. It records in a
 * bit mask which of the two StringValue fields appeared. If both appeared it calls the primary
 * constructor; otherwise it reflectively calls the Kotlin defaults constructor, which uses
 * BusinessOption's own defaults for the absent fields, and caches that constructor.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue

class BusinessOptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BusinessOption>() {
  /**
   * The index order here matches the when branches in fromJson: 0 is type, 1 is purpose and 2 is
   * bizProfileId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "purpose", "bizProfileId")

  private val typeAdapter: JsonAdapter<BusinessOption.Type>
      = moshi.adapter(BusinessOption.Type::class.java, emptySet(), "type")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?>
      = moshi.adapter(StringValue::class.java, emptySet(), "purpose")

  /**
   * This is looked up on the first read that lacks an optional field and reused after that; it is
   * volatile so other threads see the cached value.
   */
  @Volatile
  private var constructorRef: Constructor<BusinessOption>? = null

  override fun toString(): String = "GeneratedJsonAdapter(BusinessOption)"

  override fun fromJson(reader: JsonReader): BusinessOption {
    var type: BusinessOption.Type? = null
    var purpose: StringValue? = null
    var bizProfileId: StringValue? = null
    // All bits start set, and a set bit tells the defaults constructor to use the default for that
    // parameter. Bit 1 is purpose and bit 2 is bizProfileId.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for type throws here, while an absent type throws
          // missingProperty after the loop.
          type = typeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          purpose = nullableStringValueAdapter.fromJson(reader)
          // A JSON null still clears the bit, so the field keeps null instead of taking the
          // default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          bizProfileId = nullableStringValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // When both fields are seen, -1 with bits 1 and 2 cleared gives 0xfffffff9. If only purpose
    // came, the mask stays 0xfffffffd and the else branch runs.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BusinessOption(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          purpose = purpose,
          bizProfileId = bizProfileId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          BusinessOption::class.java.getDeclaredConstructor(BusinessOption.Type::class.java,
          StringValue::class.java, StringValue::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The arguments follow the looked-up signature: the three fields, the mask, and null for the
      // marker parameter.
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          purpose,
          bizProfileId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BusinessOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("purpose")
    nullableStringValueAdapter.toJson(writer, value_.purpose)
    writer.name("bizProfileId")
    nullableStringValueAdapter.toJson(writer, value_.bizProfileId)
    writer.endObject()
  }
}

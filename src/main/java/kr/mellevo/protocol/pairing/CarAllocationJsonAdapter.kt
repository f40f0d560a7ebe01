/*
 * Converts a CarAllocation to and from a JSON object with the keys id, refId, type and interval,
 * passing each value to an adapter for its type taken from the given Moshi. fromJson gathers the
 * fields into locals and records in mask0 whether interval was read. It then calls the plain
 * constructor, or the Kotlin defaults constructor so that an absent interval keeps its declared
 * default. toJson writes all four keys in a fixed order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Interval

class CarAllocationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CarAllocation>() {
  /**
   * Each name's position is the index selectName returns, so this order must match the branch
   * numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "refId",
    "type",
    "interval",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val typeAdapter: JsonAdapter<CarAllocation.Type> =
      moshi.adapter(CarAllocation.Type::class.java, emptySet(), "type")

  private val nullableIntervalAdapter: JsonAdapter<Interval?> =
      moshi.adapter(Interval::class.java, emptySet(), "interval")

  /**
   * Looked up on the first read that lacks interval, then reused; volatile so a constructor stored
   * by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<CarAllocation>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CarAllocation)"

  override fun fromJson(reader: JsonReader): CarAllocation {
    var id: String? = null
    var refId: String? = null
    var type: CarAllocation.Type? = null
    var interval: Interval? = null
    // Bit 3 stands for interval, the fourth constructor parameter; starting at -1 every bit is
    // set, meaning nothing defaulted has been read yet.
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
          // A JSON null for a required field fails here, while an absent key fails after the loop
          // with missingProperty; a repeated key just overwrites the earlier value.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          refId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refId", "refId",
              reader)
        }
        2 -> {
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        3 -> {
          interval = nullableIntervalAdapter.fromJson(reader)
          // The bit is cleared even for a JSON null, so an explicit null replaces the default
          // instead of falling back to it.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CarAllocation(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        refId = refId ?: throw Util.missingProperty("refId", "refId", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        interval = interval
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CarAllocation> = this.constructorRef ?:
          CarAllocation::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          CarAllocation.Type::class.java, Interval::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With bit 3 still set, the defaults constructor ignores the passed null and uses interval's
      // default; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          refId ?: throw Util.missingProperty("refId", "refId", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          interval,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CarAllocation?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("refId")
    stringAdapter.toJson(writer, value.refId)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("interval")
    nullableIntervalAdapter.toJson(writer, value.interval)
    writer.endObject()
  }
}

/*
 * Converts CarReturnConditions to and from JSON objects with the keys conditions and
 * lastDoorLockedAt, passing each value to an adapter taken from the Moshi instance at
 * construction. Reading records in a bit mask which keys appeared. It then calls the constructor
 * directly, or a cached reflective constructor that applies defaults for absent keys. Writing
 * emits both keys in a fixed order and hands null values to the nested adapters.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.Int64Value
import java.lang.reflect.Constructor

@Suppress("unused")
class CarReturnConditionsJsonAdapter(moshi: Moshi) : JsonAdapter<CarReturnConditions>() {
  /**
   * The key order here fixes the indexes selectName returns: 0 for conditions, 1 for
   * lastDoorLockedAt, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("conditions", "lastDoorLockedAt")

  private val nullableListOfCarReturnConditionAdapter: JsonAdapter<List<CarReturnCondition>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CarReturnCondition::class.java),
      emptySet(), "conditions")

  private val nullableInt64ValueAdapter: JsonAdapter<Int64Value?> =
      moshi.adapter(Int64Value::class.java, emptySet(), "lastDoorLockedAt")

  @Volatile
  private var constructorRef: Constructor<CarReturnConditions>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CarReturnConditions").append(')')
  }

  override fun fromJson(reader: JsonReader): CarReturnConditions {
    var conditions: List<CarReturnCondition>? = null
    var lastDoorLockedAt: Int64Value? = null
    // Starts with every bit set; bit 0 is cleared when conditions is read and bit 1 when
    // lastDoorLockedAt is read, even if the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          conditions = nullableListOfCarReturnConditionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lastDoorLockedAt = nullableInt64ValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives 0xfffffffc, as in -1 and 0xfffffffe and 0xfffffffd; a missing key
    // leaves its bit set and takes the reflective path.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CarReturnConditions(
        conditions = conditions,
        lastDoorLockedAt = lastDoorLockedAt
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localCachedConstructor = this.constructorRef ?:
          CarReturnConditions::class.java.getDeclaredConstructor(List::class.java,
          Int64Value::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
      // The bits still set tell the constructor which parameters to fill with their declared
      // defaults, and the trailing null fills the marker parameter.
      return localCachedConstructor.newInstance(
        conditions,
        lastDoorLockedAt,
        mask0,
        null)
    }
  }

  /**
   * A null value is rejected here, so nullable writes need this adapter wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CarReturnConditions?): Unit {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conditions")
    nullableListOfCarReturnConditionAdapter.toJson(writer, value_.conditions)
    writer.name("lastDoorLockedAt")
    nullableInt64ValueAdapter.toJson(writer, value_.lastDoorLockedAt)
    writer.endObject()
  }
}

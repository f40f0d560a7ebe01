/*
 * Moshi adapter that maps GetCarConsumableInspectLogsParams to and from a JSON object with "carId"
 * and "states" keys. fromJson matches each key to an index in options and records in a bit mask
 * whether the defaulted "states" parameter was seen. It then calls either the primary constructor
 * or the reflective defaults constructor, which is looked up once and cached in constructorRef.
 * toJson writes both names in a fixed order and hands each value to its delegate adapter.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kr.mellevo.protocol.server.external.CarConsumableInspectLog.State

class GetCarConsumableInspectLogsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetCarConsumableInspectLogsParams>() {
  /**
   * The order of these names sets the indices that selectName returns: 0 for carId and 1 for
   * states.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "carId",
      "states")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "carId")

  private val nullableListOfStateAdapter: JsonAdapter<List<State>?> = moshi.adapter(Types.newParameterizedType(List::class.java, State::class.java),
      emptySet(), "states")

  /**
   * The field is volatile so other threads see a cached constructor, and if two threads race, the
   * lookup simply runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<GetCarConsumableInspectLogsParams>? = null

  override fun toString(): String = buildString(55) {
    append("GeneratedJsonAdapter(").append("GetCarConsumableInspectLogsParams").append(')')
  }

  override fun fromJson(reader: JsonReader): GetCarConsumableInspectLogsParams {
    var carId: String? = null
    var states: List<State>? = null
    // The mask starts with every bit set, and bit 1 (value 2) stands for "states not supplied, use
    // its default".
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for carId fails at once, while a missing carId is caught only
        // after the object ends.
        0 -> carId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("carId", "carId", reader)
        1 -> {
          // An explicit null still counts as supplied, and clearing bit 1 of -1 leaves 0xfffffffd.
          states = nullableListOfStateAdapter.fromJson(reader)
          // Clear the default bit for "states"
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffd only when "states" appeared, so every argument is known and the
    // plain constructor can be used.
    if (mask == 0xfffffffd.toInt()) {
      return GetCarConsumableInspectLogsParams(
          carId = carId ?: throw missingProperty("carId", "carId", reader),
          states = states
      )
    }
    // Some parameters were absent: use the synthetic defaults constructor
    val localConstructor: Constructor<GetCarConsumableInspectLogsParams> = this.constructorRef
        ?: GetCarConsumableInspectLogsParams::class.java.getDeclaredConstructor(String::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The mask tells the synthetic constructor to put the declared default (null) in place of
    // states, and the null last argument fills the marker slot.
    return localConstructor.newInstance(
        carId ?: throw missingProperty("carId", "carId", reader),
        states,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetCarConsumableInspectLogsParams?) {
    if (value_ == null) {
      // Null values are rejected here, so writing a null needs this adapter wrapped with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carId")
    stringAdapter.toJson(writer, value_.carId)
    writer.name("states")
    nullableListOfStateAdapter.toJson(writer, value_.states)
    writer.endObject()
  }
}

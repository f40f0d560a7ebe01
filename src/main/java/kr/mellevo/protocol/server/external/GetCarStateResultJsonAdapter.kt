/*
 * Converts GetCarStateResult to and from a JSON object with an optional carState member. The
 * nested value is handed to the CarState adapter that Moshi supplies. A missing carState member
 * gives a result whose carState is null.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetCarStateResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetCarStateResult>() {
  /**
   * selectName matches names by their index in this list: 0 means carState and -1 means any other
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("carState")

  private val nullableCarStateAdapter: JsonAdapter<CarState?> = moshi.adapter(CarState::class.java,
      emptySet(), "carState")

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "GetCarStateResult" + ")"
  }

  override fun fromJson(reader: JsonReader): GetCarStateResult {
    var carState: CarState? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated carState name overwrites the earlier value, and a JSON null is kept as null
        // without an error.
        0 -> carState = nullableCarStateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetCarStateResult(
        carState = carState
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetCarStateResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carState")
    nullableCarStateAdapter.toJson(writer, value_.carState)
    writer.endObject()
  }
}

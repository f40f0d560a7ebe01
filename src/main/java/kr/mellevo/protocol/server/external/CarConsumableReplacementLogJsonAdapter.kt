/*
 * Converts CarConsumableReplacementLog to and from JSON with Moshi. The constructor gets one
 * delegate adapter per property type from the given Moshi, and id and description share the string
 * adapter. fromJson collects the fields in any order into nullable locals and builds the object
 * only once all four are present. toJson writes the fields back in a fixed order.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CarConsumableReplacementLogJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CarConsumableReplacementLog>() {
  /**
   * selectName returns indices in this order, and the when branches in fromJson rely on it: "id"
   * gives 0 and "inspectedAt" gives 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "consumableType",
      "description", "inspectedAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val consumableTypeAdapter: JsonAdapter<ConsumableType> =
      moshi.adapter(ConsumableType::class.java, emptySet(), "consumableType")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "inspectedAt")

  /**
   * The 45 only presizes the builder, and the result reads
   * GeneratedJsonAdapter(CarConsumableReplacementLog).
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CarConsumableReplacementLog").append(')') }

  override fun fromJson(reader: JsonReader): CarConsumableReplacementLog {
    var id: String? = null
    var consumableType: ConsumableType? = null
    var description: String? = null
    var inspectedAt: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key not in options returns -1, and its name and value are both skipped, so unknown
      // fields are ignored.
      when (reader.selectName(options)) {
        // An explicit JSON null for any field throws here at once, instead of falling through to
        // the missing-property check below.
        0 -> id = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("id", "id", reader)
        1 -> consumableType = consumableTypeAdapter.fromJson(reader) ?:
            throw unexpectedNull("consumableType", "consumableType", reader)
        2 -> description = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("description", "description", reader)
        3 -> inspectedAt = longAdapter.fromJson(reader) ?:
            throw unexpectedNull("inspectedAt", "inspectedAt", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field absent from the object is still null at this point and throws a missing-property
    // error. A repeated key keeps the last value read.
    return CarConsumableReplacementLog(
      id = id ?: throw missingProperty("id", "id", reader),
      consumableType = consumableType ?: throw missingProperty("consumableType", "consumableType", reader),
      description = description ?: throw missingProperty("description", "description", reader),
      inspectedAt = inspectedAt ?: throw missingProperty("inspectedAt", "inspectedAt", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarConsumableReplacementLog?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("consumableType")
    consumableTypeAdapter.toJson(writer, value_.consumableType)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("inspectedAt")
    longAdapter.toJson(writer, value_.inspectedAt)
    writer.endObject()
  }
}

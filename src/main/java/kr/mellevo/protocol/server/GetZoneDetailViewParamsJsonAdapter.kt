/*
 * Reads and writes GetZoneDetailViewParams as a JSON object with "zoneId" and "serviceType", using
 * Moshi's String and ServiceType adapters. Both fields are required: an explicit JSON null fails
 * at once inside the loop, while a missing key fails only after the object is closed. Unknown keys
 * are skipped, and a repeated key keeps the last value read.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.ServiceType

public class GetZoneDetailViewParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetZoneDetailViewParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("zoneId", "serviceType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "zoneId")

  private val serviceTypeAdapter: JsonAdapter<ServiceType> = moshi.adapter(ServiceType::class.java,
      emptySet(), "serviceType")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("GetZoneDetailViewParams").append(')')
    }

  override fun fromJson(reader: JsonReader): GetZoneDetailViewParams {
    var zoneId: String? = null
    var serviceType: ServiceType? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the first name in options; a null value throws here rather than reaching the
        // constructor.
        0 -> zoneId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoneId",
            "zoneId", reader)
        1 -> serviceType = serviceTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("serviceType", "serviceType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discarding the unknown key's value keeps the reader positioned at the next name for
          // hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // An absent key leaves its local null, so missingProperty is thrown; for example,
    // {"zoneId":"a"} fails on serviceType.
    return GetZoneDetailViewParams(
        zoneId = zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader),
        serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetZoneDetailViewParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("zoneId")
    stringAdapter.toJson(writer, value_.zoneId)
    writer.name("serviceType")
    serviceTypeAdapter.toJson(writer, value_.serviceType)
    writer.endObject()
  }
}

/*
 * Reads and writes RegisterCarRentalDriverAccountV2Result as a JSON object holding only
 * carRentalId. Other keys are skipped on read, and a null or absent carRentalId ends the read with
 * an exception.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class RegisterCarRentalDriverAccountV2ResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterCarRentalDriverAccountV2Result>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carRentalId")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "carRentalId")

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("RegisterCarRentalDriverAccountV2Result")
      append(')') }

  /**
   * Fields may appear in any order; if carRentalId appears twice, the last value wins because each
   * read overwrites the local variable.
   */
  public override fun fromJson(reader: JsonReader): RegisterCarRentalDriverAccountV2Result {
    reader.beginObject()
    var carRentalId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Fails only when the key is present with a JSON null value.
        0 -> carRentalId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("carRentalId",
            "carRentalId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Checked after the whole object is consumed, so an object that never names carRentalId fails
    // here rather than inside the loop.
    reader.endObject()
    return RegisterCarRentalDriverAccountV2Result(
        carRentalId = carRentalId ?: throw missingProperty("carRentalId", "carRentalId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: RegisterCarRentalDriverAccountV2Result?):
      Unit {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes exactly one name, so the output object always has the shape that fromJson expects.
    writer.beginObject()
    writer.name("carRentalId")
    stringAdapter.toJson(writer, value_.carRentalId)
    writer.endObject()
  }
}

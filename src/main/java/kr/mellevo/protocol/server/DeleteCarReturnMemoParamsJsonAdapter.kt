/*
 * Converts between DeleteCarReturnMemoParams and a JSON object with one string field, carRentalId,
 * using Moshi. Reading matches each name against the prebuilt options, passes the value to the
 * string adapter, and skips every other key. The object is built only after the closing brace.
 * Writing emits exactly that one field.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * JsonAdapter for [DeleteCarReturnMemoParams].
 * ```
 */
public class DeleteCarReturnMemoParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeleteCarReturnMemoParams>() {
  /**
   * selectName returns 0 for carRentalId and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("carRentalId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "carRentalId")

  public override fun toString(): String = "GeneratedJsonAdapter(DeleteCarReturnMemoParams)"

  public override fun fromJson(reader: JsonReader): DeleteCarReturnMemoParams {
    var carRentalId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            carRentalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carRentalId",
                "carRentalId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that is absent leaves carRentalId null and fails here as a missing property, while an
    // explicit JSON null fails earlier as an unexpected null.
    return DeleteCarReturnMemoParams(
      carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeleteCarReturnMemoParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carRentalId")
    stringAdapter.toJson(writer, value_.carRentalId)
    writer.endObject()
  }
}

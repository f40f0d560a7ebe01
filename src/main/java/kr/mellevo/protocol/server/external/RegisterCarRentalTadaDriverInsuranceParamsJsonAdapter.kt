/*
 * Converts the two-string params object to and from a JSON object with Moshi. Both fields go
 * through one string adapter taken from Moshi at construction. fromJson gathers values into local
 * nullables while it scans keys, and builds the object only after endObject. A null value or a
 * missing key throws an exception naming the field.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterCarRentalTadaDriverInsuranceParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegisterCarRentalTadaDriverInsuranceParams>() {
  /**
   * selectName returns each name's index in this list, so 0 is "carRentalId" and 1 is
   * "driverInsuranceId", matching the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("carRentalId",
      "driverInsuranceId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "carRentalId")

  override fun toString(): String = buildString(capacity = 64) {
      append("GeneratedJsonAdapter(").append("RegisterCarRentalTadaDriverInsuranceParams").append(')')
  }

  override fun fromJson(reader: JsonReader) = reader.run {
    beginObject()
    var carRentalId: String? = null
    var driverInsuranceId: String? = null
    while (this.hasNext()) {
      // Names not in options give -1, and the name and its value are skipped, so extra fields are
      // ignored; a repeated key overwrites the earlier value.
      when (this.selectName(options)) {
        0 -> carRentalId = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("carRentalId",
            "carRentalId", this)
        1 -> driverInsuranceId = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("driverInsuranceId",
            "driverInsuranceId",
            this)
        -1 -> {
          // Unknown name, skip it.
          this.skipName()
          this.skipValue()
        }
      }
    }
    endObject()
    // Missing keys are found only here, after the whole object has been read, so an unknown
    // trailing field never hides them.
    RegisterCarRentalTadaDriverInsuranceParams(
        carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", this),
        driverInsuranceId = driverInsuranceId ?: throw
            Util.missingProperty("driverInsuranceId", "driverInsuranceId", this)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterCarRentalTadaDriverInsuranceParams?):
      Unit = writer.run {
    // Writing null is refused; a nullable value needs the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("carRentalId")
    stringAdapter.toJson(this, value_.carRentalId)
    name("driverInsuranceId")
    stringAdapter.toJson(this, value_.driverInsuranceId)
    endObject()
  }
}

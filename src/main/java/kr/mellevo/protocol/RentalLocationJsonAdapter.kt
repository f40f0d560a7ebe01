/*
 * Converts RentalLocation to and from a JSON object with keys zoneId, deliveryLocation,
 * addressType and memo. Reading loops over the names and skips unknown ones. It calls the primary
 * constructor when both optional fields appeared; otherwise it uses the reflective
 * default-argument constructor with a bitmask of the missing fields. Writing emits all four keys
 * in the same order.
 */
package kr.mellevo.protocol

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RentalLocationJsonAdapter(moshi: Moshi) : JsonAdapter<RentalLocation>() {

  /**
   * Position in this list is the index selectName returns in fromJson.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "zoneId",
      "deliveryLocation",
      "addressType",
      "memo",
    )

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "zoneId")

  private val nullableLocationAdapter: JsonAdapter<Location?> =
    moshi.adapter(Location::class.java, emptySet(), "deliveryLocation")

  private val addressTypeAdapter: JsonAdapter<AddressType> =
    moshi.adapter(AddressType::class.java, emptySet(), "addressType")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(),
        "memo")

  /**
   * Looked up on the first object that lacks an optional field and reused after that; volatile
   * makes the stored value visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<RentalLocation>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RentalLocation)"

  override fun fromJson(reader: JsonReader): RentalLocation {
    // A cleared bit marks a defaulted parameter that was present in the JSON.
    var mask0 = -1
    var zoneId: String? = null
    var deliveryLocation: Location? = null
    var addressType: AddressType? = null
    var memo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          zoneId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }

        1 -> {
          deliveryLocation = nullableLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }

        // addressType and memo have no mask bit: an explicit JSON null throws unexpectedNull here,
        // and absence throws missingProperty after the loop.
        2 -> addressType = addressTypeAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("addressType", "addressType", reader)

        3 -> memo = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("memo", "memo", reader)
      }
    }
    reader.endObject()
    // Bits 0 and 1 both cleared means zoneId and deliveryLocation were present. For example, a
    // payload with only addressType and memo leaves mask0 at -1, so the else branch passes -1 and
    // both optional fields take their null defaults.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      return RentalLocation(
        zoneId = zoneId,
        deliveryLocation = deliveryLocation,
        addressType = addressType ?: throw Util.missingProperty("addressType", "addressType", reader),
        memo = memo ?: throw Util.missingProperty("memo", "memo", reader)
      )
    } else {
      val localConstructor = this.constructorRef ?:
          RentalLocation::class.java.getDeclaredConstructor(
              String::class.java,
              Location::class.java,
              AddressType::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // Required fields are still checked while the arguments are built, so a missing one throws
      // missingProperty before the constructor runs.
      return localConstructor.newInstance(
          zoneId,
          deliveryLocation,
          addressType ?: throw Util.missingProperty("addressType", "addressType", reader),
          memo ?: throw Util.missingProperty("memo", "memo", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RentalLocation?) {
    // Only a non-null root is accepted; wrapping this adapter with nullSafe() lets null through.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zoneId")
    nullableStringAdapter.toJson(writer, value_.zoneId)
    writer.name("deliveryLocation")
    nullableLocationAdapter.toJson(writer, value_.deliveryLocation)
    writer.name("addressType")
    addressTypeAdapter.toJson(writer, value_.addressType)
    writer.name("memo")
    stringAdapter.toJson(writer, value_.memo)
    writer.endObject()
  }
}

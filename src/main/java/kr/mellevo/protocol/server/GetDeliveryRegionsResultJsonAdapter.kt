/*
 * Converts GetDeliveryRegionsResult to and from a JSON object with Moshi, handing the list and the
 * long to adapters built from the supplied Moshi. fromJson records in a bit mask which defaulted
 * fields appeared. It then calls either the plain constructor or a cached reflective constructor
 * that can apply defaults.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.util.Objects

class GetDeliveryRegionsResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetDeliveryRegionsResult>() {
  /**
   * selectName returns 0 for regions, 1 for expiresAt and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("regions", "expiresAt")

  private val nullableListOfDeliveryRegionAdapter: JsonAdapter<List<DeliveryRegion>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DeliveryRegion::class.java), setOf(), "regions")
  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType!!, setOf(), "expiresAt")

  @Volatile
  private var constructorRef: Constructor<GetDeliveryRegionsResult>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("GetDeliveryRegionsResult").append(')') }

  override fun fromJson(reader: JsonReader): GetDeliveryRegionsResult {
    reader.beginObject()
    var regions: List<DeliveryRegion>? = null
    var expiresAt: Long? = null
    // All bits set means no defaulted field has been seen yet; reading regions clears bit 0, which
    // gives 0xfffffffe.
    var mask0 = -1
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
        0 -> {
            regions = nullableListOfDeliveryRegionAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        // A JSON null for expiresAt throws here, while a missing key only throws after the object
        // ends.
        1 -> expiresAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresAt", "expiresAt", reader)
        -1 -> {
            reader.skipName()
            reader.skipValue()
        }
        }
    }
    reader.endObject()
    // The plain constructor runs only if regions was present; for example, {"expiresAt":5} leaves
    // mask0 at -1 and takes the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      return GetDeliveryRegionsResult(
          regions = regions,
          expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expiresAt", reader)
      )
    } else {
      // The synthetic constructor takes the mask and a marker and fills in the null default for
      // regions; it is looked up once and kept in the volatile field.
      val localConstructor = this.constructorRef ?: GetDeliveryRegionsResult::class.java.getDeclaredConstructor(List::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          regions,
          expiresAt ?: throw Util.missingProperty("expiresAt", "expiresAt", reader),
          mask0,
          null)
    }

  }

  override fun toJson(writer: JsonWriter, value_: GetDeliveryRegionsResult?) {
    // A null value is rejected here, so callers must wrap the adapter in nullSafe() to handle
    // null.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("regions")
    nullableListOfDeliveryRegionAdapter.toJson(writer, value_!!.regions)
    writer.name("expiresAt")
    longAdapter.toJson(writer, value_.expiresAt)
    writer.endObject()
  }
}

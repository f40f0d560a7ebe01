/*
 * Reads and writes GetDeliveryReturnRegionResult as a JSON object with one key, "region", whose
 * value goes through the DeliveryRegion adapter. A bit mask records whether the key appeared. If
 * it did, the one-argument constructor is called; if not, a reflective constructor applies the
 * default, which for region is null. That constructor is found once and cached in constructorRef.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetDeliveryReturnRegionResultJsonAdapter(moshi: Moshi) :
  JsonAdapter<GetDeliveryReturnRegionResult>() {
  private val options = JsonReader.Options.of("region")

  private val nullableDeliveryRegionAdapter: JsonAdapter<DeliveryRegion?> = moshi.adapter(DeliveryRegion::class.java, emptySet(), "region")

  @Volatile
  private var constructorRef: Constructor<GetDeliveryReturnRegionResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"GetDeliveryReturnRegionResult"})"

  override fun fromJson(reader: JsonReader): GetDeliveryReturnRegionResult {
    var region: DeliveryRegion? = null
    // A cleared bit marks a property read from JSON; set bits take the constructor's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Any key other than "region" gives -1 and is skipped along with its value.
      when (reader.selectName(options)) {
        0 -> {
          region = nullableDeliveryRegionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With the key present, -1 and 0xfffffffe equals this constant, so no reflection is needed.
    if (mask0 == 0xfffffffe.toInt()) {
      return GetDeliveryReturnRegionResult(region)
    }
    val localConstructor: Constructor<GetDeliveryReturnRegionResult> = this.constructorRef
      ?: GetDeliveryReturnRegionResult::class.java.getDeclaredConstructor(
        DeliveryRegion::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER,
      ).also { this.constructorRef = it }
    // For example, {} leaves the mask at -1, so the constructor takes region's default and returns
    // a result whose region is null.
    return localConstructor.newInstance(region, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: GetDeliveryReturnRegionResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("region")
    nullableDeliveryRegionAdapter.toJson(writer, value_.region)
    writer.endObject()
  }
}

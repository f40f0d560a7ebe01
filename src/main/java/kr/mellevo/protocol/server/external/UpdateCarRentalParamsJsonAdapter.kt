/*
 * Moshi adapter for UpdateCarRentalParams: toJson always writes all three keys, with null for
 * absent optional ones, and fromJson reads keys in any order while a bitmask records which
 * optional keys appeared. When both appeared it calls the constructor directly; otherwise it calls
 * the synthetic defaults constructor through reflection.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.Interval

class UpdateCarRentalParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateCarRentalParams>() {
  /**
   * Index order matches the when branches in fromJson: 0 is carRentalId, 1 is interval and 2 is
   * block.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("carRentalId", "interval", "block")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "carRentalId")

  private val nullableIntervalAdapter: JsonAdapter<Interval?> =
      moshi.adapter(Interval::class.java, emptySet(), "interval")

  private val nullableBlockAdapter: JsonAdapter<Itinerary.Block?> =
      moshi.adapter(Itinerary.Block::class.java, emptySet(), "block")

  /**
   * Reflective defaults constructor, looked up on first need and reused by later calls.
   */
  @Volatile
  private var constructorRef: Constructor<UpdateCarRentalParams>? = null

  override fun toJson(writer: JsonWriter, value_: UpdateCarRentalParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carRentalId")
    stringAdapter.toJson(writer, value_.carRentalId)
    writer.name("interval")
    nullableIntervalAdapter.toJson(writer, value_.interval)
    writer.name("block")
    nullableBlockAdapter.toJson(writer, value_.block)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): UpdateCarRentalParams {
    var carRentalId: String? = null
    var interval: Interval? = null
    var block: Itinerary.Block? = null
    // Every bit starts set, meaning use the default; reading interval clears bit 1 (0x2) and
    // reading block clears bit 2 (0x4).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // An explicit JSON null for the id fails here, while a missing key fails only after the
          // loop.
          carRentalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carRentalId", "carRentalId", reader)
        }
        1 -> {
          interval = nullableIntervalAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          block = nullableBlockAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both optional keys seen, -1 with 0x2 and 0x4 cleared gives 0xfffffff9. If only
    // carRentalId and interval are present, the mask is 0xfffffffd and the reflective branch runs.
    if (mask0 == 0xfffffff9.toInt()) {
      return UpdateCarRentalParams(
          carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", reader),
          interval = interval,
          block = block
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UpdateCarRentalParams> =
          this.constructorRef ?: UpdateCarRentalParams::class.java.getDeclaredConstructor(
              String::class.java,
              Interval::class.java,
              Itinerary.Block::class.java,
              Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also {
            this.constructorRef = it
          }
      // The mask tells the synthetic constructor which parameters take their defaults, and the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", reader),
          interval,
          block,
          mask0,
          null
      )
    }
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("UpdateCarRentalParams").append(')') }
}

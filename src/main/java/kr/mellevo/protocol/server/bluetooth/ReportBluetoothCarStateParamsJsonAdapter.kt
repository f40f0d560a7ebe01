/*
 * Moshi adapter that converts ReportBluetoothCarStateParams to and from a JSON object with five
 * keys. fromJson matches each key to its index in options and hands the value to a per-type
 * adapter fetched from Moshi when the adapter is built. It also clears one bit in a mask for each
 * optional key it sees. If carRentalId is absent or null, it raises an error. When every optional
 * key appeared, it calls the primary constructor; otherwise it calls the Kotlin defaults
 * constructor, which is found through reflection, cached, and given the mask so that absent fields
 * take their declared defaults. toJson always writes all five keys.
 */
package kr.mellevo.protocol.server.bluetooth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.BoolValue
import kr.mellevo.protocol.Location
import kr.mellevo.protocol.StringValue

class ReportBluetoothCarStateParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReportBluetoothCarStateParams>() {
  /**
   * Cached after the first reflective lookup; if two threads both do the first call, each finds
   * and stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ReportBluetoothCarStateParams>? = null

  /**
   * Key order sets the indexes that selectName returns, and the when branches and mask bit
   * positions depend on them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pong",
      "carRentalId", "location", "device", "isFullAccuracyLocation")

  /**
   * Each adapter is fetched once here and reused for every read and write.
   */
  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "pong")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "carRentalId")

  private val nullableLocationAdapter: JsonAdapter<Location?> =
      moshi.adapter(Location::class.java, emptySet(), "location")

  private val nullableBluetoothDeviceAdapter: JsonAdapter<BluetoothDevice?> =
      moshi.adapter(BluetoothDevice::class.java, emptySet(), "device")

  private val nullableBoolValueAdapter: JsonAdapter<BoolValue?> =
      moshi.adapter(BoolValue::class.java, emptySet(), "isFullAccuracyLocation")

  public override fun fromJson(reader: JsonReader): ReportBluetoothCarStateParams {
    var pong: StringValue? = null
    var carRentalId: String? = null
    var location: Location? = null
    var device: BluetoothDevice? = null
    var isFullAccuracyLocation: BoolValue? = null
    // Each cleared bit marks an optional property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    // A repeated key overwrites the earlier value; clearing its bit again has no effect.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pong = nullableStringValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // An explicit JSON null for carRentalId fails here, before the object is built.
        1 -> carRentalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carRentalId",
            "carRentalId", reader)
        2 -> {
          location = nullableLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          device = nullableBluetoothDeviceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isFullAccuracyLocation = nullableBoolValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe2 is -1 with bits 0, 2, 3 and 4 cleared, which are the four optional keys.
    if (mask0 == 0xffffffe2.toInt()) {
      // All optional properties were present, so the primary constructor can be used.
      return ReportBluetoothCarStateParams(
          pong = pong,
          carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId",
              reader),
          location = location,
          device = device,
          isFullAccuracyLocation = isFullAccuracyLocation
      )
    } else {
      // Some optional properties are missing; use the synthetic defaults constructor.
      val localConstructor: Constructor<ReportBluetoothCarStateParams> = this.constructorRef
          ?: ReportBluetoothCarStateParams::class.java.getDeclaredConstructor(StringValue::class.java,
          String::class.java, Location::class.java, BluetoothDevice::class.java,
          BoolValue::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For example, JSON with only carRentalId and location leaves mask 0xfffffffb, so pong,
      // device and isFullAccuracyLocation take their null defaults; the trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(
          pong,
          carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", reader),
          location,
          device,
          isFullAccuracyLocation,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ReportBluetoothCarStateParams?) {
    if (value_ == null) {
      // Null is refused rather than written, so callers that need null must wrap this adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pong")
    // Null fields are still written through their adapters, so the output always has all five
    // keys.
    nullableStringValueAdapter.toJson(writer, value_.pong)
    writer.name("carRentalId")
    stringAdapter.toJson(writer, value_.carRentalId)
    writer.name("location")
    nullableLocationAdapter.toJson(writer, value_.location)
    writer.name("device")
    nullableBluetoothDeviceAdapter.toJson(writer, value_.device)
    writer.name("isFullAccuracyLocation")
    nullableBoolValueAdapter.toJson(writer, value_.isFullAccuracyLocation)
    writer.endObject()
  }

  /**
   * Fixed label naming the target class, used when the adapter is printed.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(ReportBluetoothCarStateParams)"
}

/*
 * Converts BluetoothDevice to and from JSON with the keys serviceUuid, characteristicUuid, csa and
 * sts; csa and sts are nullable nested objects handled by their own Moshi adapters. While reading,
 * a bit mask records which of csa and sts appeared. When both appeared, the primary constructor is
 * called directly. Otherwise Kotlin's synthetic default-argument constructor receives the mask so
 * that parameter defaults fill the absent ones. That constructor is looked up reflectively once
 * and cached in a volatile field shared across calls.
 */
package kr.mellevo.protocol.server.bluetooth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BluetoothDeviceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BluetoothDevice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("serviceUuid",
      "characteristicUuid", "csa", "sts")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "serviceUuid")

  private val nullableCsaBluetoothDeviceAdapter: JsonAdapter<BluetoothDevice.CsaBluetoothDevice?> =
      moshi.adapter(BluetoothDevice.CsaBluetoothDevice::class.java, emptySet(), "csa")

  private val nullableStsBluetoothDeviceAdapter: JsonAdapter<BluetoothDevice.StsBluetoothDevice?> =
      moshi.adapter(BluetoothDevice.StsBluetoothDevice::class.java, emptySet(), "sts")

  /**
   * Volatile so that a constructor cached by one thread is visible to the others; concurrent first
   * calls may each perform the same lookup, which only repeats identical work.
   */
  @Volatile
  private var constructorRef: Constructor<BluetoothDevice>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BluetoothDevice").append(')') }

  override fun fromJson(reader: JsonReader): BluetoothDevice {
    var serviceUuid: String? = null
    var characteristicUuid: String? = null
    var csa: BluetoothDevice.CsaBluetoothDevice? = null
    var sts: BluetoothDevice.StsBluetoothDevice? = null
    // Starts with every bit set. Bit 2 is cleared when csa is read and bit 3 when sts is read,
    // even if the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          serviceUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceUuid",
              "serviceUuid", reader)
        }
        1 -> {
          characteristicUuid = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("characteristicUuid", "characteristicUuid", reader)
        }
        2 -> {
          csa = nullableCsaBluetoothDeviceAdapter.fromJson(reader)
          // Clearing with 0xfffffffb removes bit 2 (value 4), which marks csa as supplied.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          sts = nullableStsBluetoothDeviceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both keys are read, -1 loses bits 2 and 3 and becomes 0xfffffff3, so the direct
    // constructor runs. With only csa read, the mask is 0xfffffffb and the default-argument path
    // runs.
    if (mask0 == 0xfffffff3.toInt()) {
      return BluetoothDevice(
          serviceUuid = serviceUuid ?: throw Util.missingProperty("serviceUuid", "serviceUuid", reader),
          characteristicUuid = characteristicUuid ?:
              throw Util.missingProperty("characteristicUuid", "characteristicUuid", reader),
          csa = csa,
          sts = sts
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BluetoothDevice> = this.constructorRef ?:
          BluetoothDevice::class.java.getDeclaredConstructor(String::class.java,
              String::class.java,
              BluetoothDevice.CsaBluetoothDevice::class.java,
              BluetoothDevice.StsBluetoothDevice::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask tells the synthetic constructor which parameters to replace with their defaults,
      // and the trailing null fills its marker parameter. The two required strings are still
      // checked for absence before the call.
      return localConstructor.newInstance(
          serviceUuid ?: throw Util.missingProperty("serviceUuid", "serviceUuid", reader),
          characteristicUuid ?: throw Util.missingProperty("characteristicUuid", "characteristicUuid",
              reader),
          csa,
          sts,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BluetoothDevice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serviceUuid")
    stringAdapter.toJson(writer, value_.serviceUuid)
    writer.name("characteristicUuid")
    stringAdapter.toJson(writer, value_.characteristicUuid)
    writer.name("csa")
    nullableCsaBluetoothDeviceAdapter.toJson(writer, value_.csa)
    writer.name("sts")
    nullableStsBluetoothDeviceAdapter.toJson(writer, value_.sts)
    writer.endObject()
  }
}

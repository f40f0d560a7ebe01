/*
 * Converts BluetoothControlEvent to and from a JSON object with five keys, using one shared
 * Int64Value adapter for the four time fields and a separate adapter for the connection state.
 * fromJson reads keys into locals while clearing bits in a mask that records which optional keys
 * were seen. When some of those keys were absent, it builds the object through a reflectively
 * found constructor that also takes the mask, and caches that constructor in constructorRef.
 * toJson writes all five keys in a fixed order.
 */
package kr.mellevo.protocol.server.log

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Int64Value

class BluetoothControlEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BluetoothControlEvent>() {
  /**
   * Key order here fixes the indexes that selectName returns in fromJson, so reordering names
   * requires renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "buttonClickTimeMs",
      "bluetoothConnect",
      "bluetoothConnectionTimeMs",
      "requestBluetoothCommandTimeMs",
      "responseBluetoothCommandTimeMs"
  )

  private val nullableInt64ValueAdapter: JsonAdapter<Int64Value?> =
      moshi.adapter(Int64Value::class.java, emptySet(), "buttonClickTimeMs")

  private val bluetoothConnectionStateAdapter: JsonAdapter<BluetoothControlEvent.BluetoothConnectionState>
      = moshi.adapter(BluetoothControlEvent.BluetoothConnectionState::class.java, emptySet(),
      "bluetoothConnect")

  /**
   * Filled lazily on the first decode that misses an optional key; volatile so other threads see
   * the cached value, and a racing duplicate lookup only stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<BluetoothControlEvent>? = null

  override fun toString(): String = "GeneratedJsonAdapter(BluetoothControlEvent)"

  override fun fromJson(reader: JsonReader): BluetoothControlEvent {
    var buttonClickTimeMs: Int64Value? = null
    var bluetoothConnect: BluetoothControlEvent.BluetoothConnectionState? = null
    var bluetoothConnectionTimeMs: Int64Value? = null
    var requestBluetoothCommandTimeMs: Int64Value? = null
    var responseBluetoothCommandTimeMs: Int64Value? = null
    // Starts with every bit set; bits 0, 2, 3 and 4 are cleared as their keys appear, while bit 1
    // for bluetoothConnect is never touched.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          buttonClickTimeMs = nullableInt64ValueAdapter.fromJson(reader)
          // An explicit JSON null also clears the bit, so the field becomes null rather than
          // taking the constructor default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          bluetoothConnect = bluetoothConnectionStateAdapter.fromJson(reader)
          // A present but null value fails here with unexpectedNull; an absent key fails later
          // with missingProperty.
          if (bluetoothConnect == null) {
            throw Util.unexpectedNull("bluetoothConnect", "bluetoothConnect", reader)
          }
        }
        2 -> {
          bluetoothConnectionTimeMs = nullableInt64ValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          requestBluetoothCommandTimeMs = nullableInt64ValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          responseBluetoothCommandTimeMs = nullableInt64ValueAdapter.fromJson(reader)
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
    // 0xffffffe2 means all four optional keys were seen. Example: input with only bluetoothConnect
    // and buttonClickTimeMs leaves mask 0xfffffffe, so the else branch runs and bits 2, 3 and 4
    // tell the constructor to use defaults for the remaining three times.
    return if (mask0 == 0xffffffe2.toInt()) {
      BluetoothControlEvent(
          buttonClickTimeMs,
          bluetoothConnect ?: throw Util.missingProperty("bluetoothConnect", "bluetoothConnect",
              reader),
          bluetoothConnectionTimeMs,
          requestBluetoothCommandTimeMs,
          responseBluetoothCommandTimeMs
      )
    } else {
      val localConstructor: Constructor<BluetoothControlEvent> = this.constructorRef ?:
            BluetoothControlEvent::class.java.getDeclaredConstructor(Int64Value::class.java,
                BluetoothControlEvent.BluetoothConnectionState::class.java, Int64Value::class.java,
                Int64Value::class.java, Int64Value::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
      localConstructor.newInstance(
          buttonClickTimeMs,
          bluetoothConnect ?: throw Util.missingProperty("bluetoothConnect", "bluetoothConnect",
              reader),
          bluetoothConnectionTimeMs,
          requestBluetoothCommandTimeMs,
          responseBluetoothCommandTimeMs,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BluetoothControlEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buttonClickTimeMs")
    nullableInt64ValueAdapter.toJson(writer, value_.buttonClickTimeMs)
    writer.name("bluetoothConnect")
    bluetoothConnectionStateAdapter.toJson(writer, value_.bluetoothConnect)
    writer.name("bluetoothConnectionTimeMs")
    nullableInt64ValueAdapter.toJson(writer, value_.bluetoothConnectionTimeMs)
    writer.name("requestBluetoothCommandTimeMs")
    nullableInt64ValueAdapter.toJson(writer, value_.requestBluetoothCommandTimeMs)
    writer.name("responseBluetoothCommandTimeMs")
    nullableInt64ValueAdapter.toJson(writer, value_.responseBluetoothCommandTimeMs)
    writer.endObject()
  }
}

/*
 * Reads and writes GetBluetoothCommandsResult as a JSON object with "device" and "commands" keys,
 * handing each value to a nested adapter taken from the same Moshi instance. fromJson records in a
 * bit mask which keys actually appeared. When both appeared it calls the primary constructor;
 * otherwise it reflects the constructor that takes the mask, so Kotlin defaults fill the absent
 * properties. That reflected constructor is looked up once and cached in a volatile field.
 */
package kr.mellevo.protocol.server.bluetooth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GetBluetoothCommandsResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetBluetoothCommandsResult>() {

    /**
     * The key order here sets the indexes that selectName returns, 0 for device and 1 for
     * commands, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "device",
        "commands"
    )

    private val nullableBluetoothDeviceAdapter: JsonAdapter<BluetoothDevice?> =
        moshi.adapter(BluetoothDevice::class.java, emptySet(), "device")

    private val nullableListOfBluetoothCommandAdapter: JsonAdapter<List<BluetoothCommand>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BluetoothCommand::class.java),
            emptySet(),
            "commands"
        )

    @Volatile
    private var constructorRef: Constructor<GetBluetoothCommandsResult>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetBluetoothCommandsResult)"
    }

    override fun fromJson(reader: JsonReader): GetBluetoothCommandsResult {
        reader.beginObject()
        var device: BluetoothDevice? = null
        var commands: List<BluetoothCommand>? = null
        // A set bit means the constructor default is used for that property.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    device = nullableBluetoothDeviceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    commands = nullableListOfBluetoothCommandAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // unknown keys never break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals ~3 (-4) only when both bits were cleared, meaning both keys were
        // present, even if their values were JSON null. For example, with only "device" present
        // the mask is -1 and ~1 = -2, so parsing takes the default-constructor branch.
        return if (mask0 == 0x00000003.inv()) {
            GetBluetoothCommandsResult(
                device,
                commands
            )
        } else {
            // Two threads may both find the cache empty and each do the lookup; either result is
            // an equal constructor.
            val localConstructor = constructorRef ?:
                    GetBluetoothCommandsResult::class.java.getDeclaredConstructor(
                        BluetoothDevice::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // The mask tells the constructor which parameters take their defaults, and the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                device,
                commands,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetBluetoothCommandsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, device first, even when their values are null.
        writer.beginObject()
        writer.name("device")
        nullableBluetoothDeviceAdapter.toJson(writer, value_.device)
        writer.name("commands")
        nullableListOfBluetoothCommandAdapter.toJson(writer, value_.commands)
        writer.endObject()
    }
}

/*
 * Converts LogBluetoothCommandParams to and from JSON with Moshi, handing each property to a
 * per-type adapter obtained once when the adapter is built. Reading walks the object's keys and
 * keeps each known value in a local. It also clears one bit in a mask for each optional property
 * that appears. Then it builds the object with the primary constructor, or, when any optional key
 * was absent, with the Kotlin defaults constructor, which it looks up by reflection and caches.
 * Writing emits all eight properties in a fixed order.
 */
package kr.mellevo.protocol.server.bluetooth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.BoolValue
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.Location

class LogBluetoothCommandParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LogBluetoothCommandParams>() {
    /**
     * The key order here fixes the indices that selectName returns in fromJson, from 0 for
     * carRentalId to 7 for actionUuid; a key not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "carRentalId",
        "device",
        "command",
        "location",
        "success",
        "rssi",
        "isFullAccuracyLocation",
        "actionUuid",
    )

    /**
     * Shared by carRentalId and actionUuid, both of which are read as non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "carRentalId",
    )

    private val nullableBluetoothDeviceAdapter: JsonAdapter<BluetoothDevice?> = moshi.adapter(
        BluetoothDevice::class.java,
        emptySet(),
        "device",
    )

    private val nullableBluetoothCommandAdapter: JsonAdapter<BluetoothCommand?> = moshi.adapter(
        BluetoothCommand::class.java,
        emptySet(),
        "command",
    )

    private val nullableLocationAdapter: JsonAdapter<Location?> = moshi.adapter(
        Location::class.java,
        emptySet(),
        "location",
    )

    /**
     * Uses the primitive boolean type, so success must be a JSON true or false; a JSON null is
     * rejected in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "success",
    )

    private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> = moshi.adapter(
        Int32Value::class.java,
        emptySet(),
        "rssi",
    )

    private val nullableBoolValueAdapter: JsonAdapter<BoolValue?> = moshi.adapter(
        BoolValue::class.java,
        emptySet(),
        "isFullAccuracyLocation",
    )

    @Volatile
    private var constructorRef: Constructor<LogBluetoothCommandParams>? = null
    override fun toString(): String = "GeneratedJsonAdapter(LogBluetoothCommandParams)"

    override fun fromJson(reader: JsonReader): LogBluetoothCommandParams {
        var carRentalId: String? = null
        var device: BluetoothDevice? = null
        var command: BluetoothCommand? = null
        var location: Location? = null
        var success: Boolean? = null
        var rssi: Int32Value? = null
        var isFullAccuracyLocation: BoolValue? = null
        var actionUuid: String? = null
        // Starts with every bit set, and each optional property that appears clears its own bit:
        // device bit 1, command bit 2, location bit 3, rssi bit 5, isFullAccuracyLocation bit 6.
        // Bits 0, 4 and 7 belong to the required properties and are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    carRentalId = stringAdapter.fromJson(reader)
                    if (carRentalId == null) {
                        // A key that is present with a JSON null fails here, while an absent key
                        // fails later with missingProperty.
                        throw Util.unexpectedNull("carRentalId", "carRentalId", reader)
                    }
                }
                1 -> {
                    device = nullableBluetoothDeviceAdapter.fromJson(reader)
                    // The bit is cleared even when the value is a JSON null, so an explicit null
                    // is passed through instead of the property's default.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    command = nullableBluetoothCommandAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    location = nullableLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    success = booleanAdapter.fromJson(reader)
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    }
                }
                5 -> {
                    rssi = nullableInt32ValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    isFullAccuracyLocation = nullableBoolValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    actionUuid = stringAdapter.fromJson(reader)
                    if (actionUuid == null) {
                        throw Util.unexpectedNull("actionUuid", "actionUuid", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF91 has only bits 0, 4 and 7 set, which means all five optional keys were seen.
        // If rssi was absent, for example, bit 5 stays set, the mask is 0xFFFFFFB1, and the
        // defaults path runs.
        if (mask0 == 0xFFFFFF91.toInt()) {
            // All parameters of the primary constructor are provided, so call it directly.
            @Suppress("UNCHECKED_CAST")
            return LogBluetoothCommandParams(
                carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", reader),
                device = device,
                command = command,
                location = location,
                success = success ?: throw Util.missingProperty("success", "success",
                    reader),
                rssi = rssi,
                isFullAccuracyLocation = isFullAccuracyLocation,
                actionUuid = actionUuid ?: throw Util.missingProperty("actionUuid",
                    "actionUuid", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LogBluetoothCommandParams> =
                this.constructorRef ?: LogBluetoothCommandParams::class.java.getDeclaredConstructor(String::class.java,
                    BluetoothDevice::class.java, BluetoothCommand::class.java,
                    Location::class.java, Boolean::class.javaPrimitiveType, Int32Value::class.java,
                    BoolValue::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Arguments follow the declared parameter order, then the mask, whose set bits tell
            // the constructor which parameters take their defaults, then null for the marker
            // parameter; absent required properties still throw missingProperty first.
            return localConstructor.newInstance(
                carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", reader),
                device,
                command,
                location,
                success ?: throw Util.missingProperty("success", "success", reader),
                rssi,
                isFullAccuracyLocation,
                actionUuid ?: throw Util.missingProperty("actionUuid", "actionUuid", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Writes all eight keys in the same order on every call; how a null nullable property appears
     * is left to its adapter and the writer.
     */
    override fun toJson(writer: JsonWriter, value_: LogBluetoothCommandParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carRentalId")
        stringAdapter.toJson(writer, value_.carRentalId)
        writer.name("device")
        nullableBluetoothDeviceAdapter.toJson(writer, value_.device)
        writer.name("command")
        nullableBluetoothCommandAdapter.toJson(writer, value_.command)
        writer.name("location")
        nullableLocationAdapter.toJson(writer, value_.location)
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("rssi")
        nullableInt32ValueAdapter.toJson(writer, value_.rssi)
        writer.name("isFullAccuracyLocation")
        nullableBoolValueAdapter.toJson(writer, value_.isFullAccuracyLocation)
        writer.name("actionUuid")
        stringAdapter.toJson(writer, value_.actionUuid)
        writer.endObject()
    }
}

/*
 * Converts LogSmartKeyEventParams to and from a JSON object through Moshi, handing each of its six
 * properties to a per-type adapter built once from the supplied Moshi instance. Reading matches
 * names against a fixed option list and collects the values into locals. It also tracks, in an int
 * bit mask, which defaultable properties appeared. If appTimeMs, bluetoothControlEvent and
 * smartKeyApiControlEvent were all present, it calls the primary constructor. Otherwise it uses
 * reflection to call the constructor that takes the mask and fills in defaults, and caches that
 * lookup. Writing emits all six names in a fixed order.
 */
package kr.mellevo.protocol.server.log

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Int64Value
import kr.mellevo.protocol.server.SmartKeyCommand

class LogSmartKeyEventParamsJsonAdapter(moshi: Moshi) : JsonAdapter<LogSmartKeyEventParams>() {

    override fun toString() = "GeneratedJsonAdapter(LogSmartKeyEventParams)"

    /**
     * The position of each name here is the index selectName returns, so reordering this list
     * would route values into the wrong branch of fromJson.
     */
    private val options = JsonReader.Options.of(
        "appTimeMs",
        "actionUuid",
        "type",
        "command",
        "bluetoothControlEvent",
        "smartKeyApiControlEvent",
    )

    private val nullableInt64ValueAdapter: JsonAdapter<Int64Value?> = moshi.adapter(Int64Value::class.java, emptySet(), "appTimeMs")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "actionUuid")
    private val logSmartKeyEventTypeAdapter: JsonAdapter<LogSmartKeyEventParams.LogSmartKeyEventType> = moshi.adapter(LogSmartKeyEventParams.LogSmartKeyEventType::class.java, emptySet(), "type")
    private val smartKeyCommandAdapter: JsonAdapter<SmartKeyCommand> = moshi.adapter(SmartKeyCommand::class.java, emptySet(), "command")
    private val nullableBluetoothControlEventAdapter: JsonAdapter<BluetoothControlEvent?> = moshi.adapter(BluetoothControlEvent::class.java, emptySet(), "bluetoothControlEvent")
    private val nullableSmartKeyApiControlEventAdapter: JsonAdapter<SmartKeyApiControlEvent?> = moshi.adapter(SmartKeyApiControlEvent::class.java, emptySet(), "smartKeyApiControlEvent")

    @Volatile
    private var constructorRef: Constructor<LogSmartKeyEventParams>? = null

    override fun fromJson(reader: JsonReader): LogSmartKeyEventParams {
        reader.beginObject()
        // Starts with every bit set; a set bit means the property at that parameter position was
        // absent. Only bits 0, 4 and 5 are ever cleared, when appTimeMs, bluetoothControlEvent and
        // smartKeyApiControlEvent are read.
        var mask0 = -1
        var appTimeMs: Int64Value? = null
        var actionUuid: String? = null
        var type: LogSmartKeyEventParams.LogSmartKeyEventType? = null
        var command: SmartKeyCommand? = null
        var bluetoothControlEvent: BluetoothControlEvent? = null
        var smartKeyApiControlEvent: SmartKeyApiControlEvent? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appTimeMs = nullableInt64ValueAdapter.fromJson(reader)
                    // Cleared even when the JSON value is null, so an explicit null is kept
                    // instead of being replaced by a default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // A present but null actionUuid fails here, while an absent one fails later with
                // missingProperty; type and command follow the same rule.
                1 -> actionUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionUuid", "actionUuid", reader)
                2 -> type = logSmartKeyEventTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> command = smartKeyCommandAdapter.fromJson(reader) ?: throw Util.unexpectedNull("command", "command", reader)
                4 -> {
                    bluetoothControlEvent = nullableBluetoothControlEventAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    smartKeyApiControlEvent = nullableSmartKeyApiControlEventAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value whatever its nesting, keeping the reader
                    // positioned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffce is all bits set except 0, 4 and 5. Example: if the JSON lacks only
        // smartKeyApiControlEvent, bit 5 stays set, the mask is 0xffffffee and the else branch
        // runs.
        if (mask0 == 0xffffffce.toInt()) {
            // Every property that has a default was present, so the primary constructor can be used.
            return LogSmartKeyEventParams(
                appTimeMs = appTimeMs,
                actionUuid = actionUuid ?: throw Util.missingProperty("actionUuid", "actionUuid", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                command = command ?: throw Util.missingProperty("command", "command", reader),
                bluetoothControlEvent = bluetoothControlEvent,
                smartKeyApiControlEvent = smartKeyApiControlEvent,
            )
        } else {
            // Some defaulted properties were absent; use the synthetic constructor so their defaults apply.
            val localConstructor: Constructor<LogSmartKeyEventParams> = this.constructorRef
                ?: LogSmartKeyEventParams::class.java.getDeclaredConstructor(
                    Int64Value::class.java,
                    String::class.java,
                    LogSmartKeyEventParams.LogSmartKeyEventType::class.java,
                    SmartKeyCommand::class.java,
                    BluetoothControlEvent::class.java,
                    SmartKeyApiControlEvent::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The trailing mask and null marker follow Kotlin's convention for constructors with
            // default arguments: defaulted parameters whose bits are set receive their declared
            // defaults. A missing required property still throws before the call.
            return localConstructor.newInstance(
                appTimeMs,
                actionUuid ?: throw Util.missingProperty("actionUuid", "actionUuid", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                command ?: throw Util.missingProperty("command", "command", reader),
                bluetoothControlEvent,
                smartKeyApiControlEvent,
                mask0,
                null,
            )
        }
    }

    /**
     * Nullable properties are passed to their adapters unchanged, so how a null one appears in the
     * output is left to those adapters and the writer.
     */
    override fun toJson(writer: JsonWriter, value_: LogSmartKeyEventParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appTimeMs")
        nullableInt64ValueAdapter.toJson(writer, value_.appTimeMs)
        writer.name("actionUuid")
        stringAdapter.toJson(writer, value_.actionUuid)
        writer.name("type")
        logSmartKeyEventTypeAdapter.toJson(writer, value_.type)
        writer.name("command")
        smartKeyCommandAdapter.toJson(writer, value_.command)
        writer.name("bluetoothControlEvent")
        nullableBluetoothControlEventAdapter.toJson(writer, value_.bluetoothControlEvent)
        writer.name("smartKeyApiControlEvent")
        nullableSmartKeyApiControlEventAdapter.toJson(writer, value_.smartKeyApiControlEvent)
        writer.endObject()
    }
}

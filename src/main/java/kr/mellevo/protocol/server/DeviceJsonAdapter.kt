/*
 * Converts a Device to and from a JSON object with Moshi, one field at a time. The field adapters
 * are looked up from the Moshi instance once, at construction, and then reused: one String adapter
 * serves all five text fields, and each enum has its own. fromJson gathers values into nullable
 * locals while it scans the keys, and it builds the Device only after the object closes. toJson
 * writes all seven keys in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DeviceJsonAdapter(moshi: Moshi) : JsonAdapter<Device>() {
    /**
     * The order of these names sets the index that selectName returns, so the numbered branches in
     * fromJson must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "model", "os", "version",
            "pushToken", "referer", "appType")

    /**
     * Shared by id, model, version, pushToken and referer; "id" here is only the field name passed
     * to the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val deviceOsAdapter: JsonAdapter<DeviceOs> = moshi.adapter(DeviceOs::class.java,
            emptySet(), "os")

    private val deviceAppTypeAdapter: JsonAdapter<DeviceAppType> =
            moshi.adapter(DeviceAppType::class.java, emptySet(), "appType")

    override fun toString(): String = "GeneratedJsonAdapter(Device)"

    override fun fromJson(reader: JsonReader): Device? {
        reader.beginObject()
        var id: String? = null
        var model: String? = null
        var os: DeviceOs? = null
        var version: String? = null
        var pushToken: String? = null
        var referer: String? = null
        var appType: DeviceAppType? = null
        // Keys may arrive in any order, and a repeated key replaces the earlier value, because
        // each branch simply reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while an absent key is caught after
                // the loop by missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> model = stringAdapter.fromJson(reader) ?: throw unexpectedNull("model", "model",
                        reader)
                2 -> os = deviceOsAdapter.fromJson(reader) ?: throw unexpectedNull("os", "os",
                        reader)
                3 -> version = stringAdapter.fromJson(reader) ?: throw unexpectedNull("version",
                        "version", reader)
                4 -> pushToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pushToken",
                        "pushToken", reader)
                5 -> referer = stringAdapter.fromJson(reader) ?: throw unexpectedNull("referer",
                        "referer", reader)
                6 -> appType = deviceAppTypeAdapter.fromJson(reader) ?: throw unexpectedNull("appType",
                        "appType", reader)
                -1 -> {
                    // selectName returns -1 for keys not in options, such as {"extra":1}; both the
                    // name and its value are skipped so the reader stays at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All seven fields are required, so the first one still null throws missingProperty and no
        // partial Device is returned.
        return Device(
            id = id ?: throw missingProperty("id", "id", reader),
            model = model ?: throw missingProperty("model", "model", reader),
            os = os ?: throw missingProperty("os", "os", reader),
            version = version ?: throw missingProperty("version", "version", reader),
            pushToken = pushToken ?: throw missingProperty("pushToken", "pushToken", reader),
            referer = referer ?: throw missingProperty("referer", "referer", reader),
            appType = appType ?: throw missingProperty("appType", "appType", reader))
    }

    override fun toJson(writer: JsonWriter, value_: Device?) {
        // Null is rejected instead of being written as JSON null; callers that need null output
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("model")
        stringAdapter.toJson(writer, value_.model)
        writer.name("os")
        deviceOsAdapter.toJson(writer, value_.os)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("pushToken")
        stringAdapter.toJson(writer, value_.pushToken)
        writer.name("referer")
        stringAdapter.toJson(writer, value_.referer)
        writer.name("appType")
        deviceAppTypeAdapter.toJson(writer, value_.appType)
        writer.endObject()
    }
}

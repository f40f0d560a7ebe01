/*
 * Converts UpdateDeviceParams to and from JSON objects with the keys device and appsflyerId, and
 * hands each value to an adapter taken from the given Moshi. While reading, fromJson records in a
 * bit mask which keys appeared. When both appeared it calls the normal constructor. Otherwise it
 * calls the data class's defaults constructor through reflection, so missing properties get their
 * declared defaults. That constructor is looked up once and then cached.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.StringValue

class UpdateDeviceParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDeviceParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("device", "appsflyerId")
    private val nullableDeviceAdapter: JsonAdapter<Device?> =
        moshi.adapter(Device::class.java, setOf(), "device")
    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
        moshi.adapter(StringValue::class.java, setOf(), "appsflyerId")
    /**
     * Set on the first read that lacks a key and reused after that. It is volatile so a reference
     * written by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateDeviceParams>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("UpdateDeviceParams").append(')')
    }


    override fun fromJson(reader: JsonReader): UpdateDeviceParams {
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        var device: Device? = null
        var appsflyerId: StringValue? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    device = nullableDeviceAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so the property counts as present
                    // and null is passed.
                    mask0 = mask0 and 0b11111111111111111111111111111110.toInt()
                }
                1 -> {
                    appsflyerId = nullableStringValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0b11111111111111111111111111111101.toInt()
                }
                -1 -> {
                    // Keys not in options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With both bits cleared, mask0 is -4 and every property was present. If only device
        // appeared, mask0 is -2: bit 1 stays set, so the defaults constructor uses the default for
        // appsflyerId.
        if (mask0 == 0b11111111111111111111111111111100.toInt()) {
            return UpdateDeviceParams(
                device = device,
                appsflyerId = appsflyerId
            )
        } else {
            val localConstructor = this.constructorRef ?:
            UpdateDeviceParams::class.java.getDeclaredConstructor(
                Device::class.java,
                StringValue::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            return localConstructor.newInstance(
                device,
                appsflyerId,
                mask0,
                null
            )
        }

    }

    /**
     * Writes both keys even when their values are null. A null UpdateDeviceParams itself is
     * rejected.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateDeviceParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device")
        nullableDeviceAdapter.toJson(writer, value_.device)
        writer.name("appsflyerId")
        nullableStringValueAdapter.toJson(writer, value_.appsflyerId)
        writer.endObject()
    }


}

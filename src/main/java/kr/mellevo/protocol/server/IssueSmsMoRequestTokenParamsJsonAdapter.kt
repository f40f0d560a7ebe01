/*
 * Reads and writes IssueSmsMoRequestTokenParams as a JSON object whose only known key is
 * pushDevice. fromJson records in a bit mask which constructor arguments it saw. It then either
 * calls the constructor directly or, when a default must apply, uses Kotlin's defaults
 * constructor, which it finds by reflection and caches.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Used by Moshi.
 */
@Suppress("unused")
class IssueSmsMoRequestTokenParamsJsonAdapter(moshi: Moshi) : JsonAdapter<IssueSmsMoRequestTokenParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pushDevice")

    private val nullablePushDeviceAdapter: JsonAdapter<PushDevice?> = moshi.adapter(PushDevice::class.java, emptySet(),
        "pushDevice")

    @Volatile
    private var constructorRef: Constructor<IssueSmsMoRequestTokenParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(IssueSmsMoRequestTokenParams)"

    override fun fromJson(reader: JsonReader): IssueSmsMoRequestTokenParams {
        reader.beginObject()
        var pushDevice: PushDevice? = null
        // All bits set means every defaulted parameter is still unset; bit 0 stands for
        // pushDevice.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pushDevice = nullablePushDeviceAdapter.fromJson(reader)
                    // Clear the bit marking pushDevice as defaulted.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 0 cleared means pushDevice was present, even as JSON null, so the plain
        // constructor gets the value as read.
        if (mask0 == 0xfffffffe.toInt()) {
            return IssueSmsMoRequestTokenParams(pushDevice = pushDevice)
        }
        val localConstructor = constructorRef
                ?: IssueSmsMoRequestTokenParams::class.java.getDeclaredConstructor(PushDevice::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // For {} the mask stays -1, so bit 0 tells the defaults constructor to use pushDevice's
        // declared default; the trailing null fills the marker parameter.
        return localConstructor.newInstance(pushDevice, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: IssueSmsMoRequestTokenParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pushDevice")
        nullablePushDeviceAdapter.toJson(writer, value_.pushDevice)
        writer.endObject()
    }
}

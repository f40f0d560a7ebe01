/*
 * Moshi adapter that reads and writes GetEditableIntervalResult as a JSON object with one optional
 * "interval" key, handing the value itself to Moshi's Interval adapter. fromJson tracks which keys
 * appeared in a bit mask. When any are missing, it builds the object through the default-filling
 * constructor and caches that constructor after the first lookup.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.Interval

class GetEditableIntervalResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetEditableIntervalResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "interval"
    )

    private val nullableIntervalAdapter: JsonAdapter<Interval?> =
        moshi.adapter(Interval::class.java, emptySet(), "interval")

    @Volatile
    private var constructorRef: Constructor<GetEditableIntervalResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetEditableIntervalResult)"

    override fun fromJson(reader: JsonReader): GetEditableIntervalResult {
        var interval: Interval? = null

        reader.beginObject()
        // Bit 0 stands for interval, and a cleared bit means the key was read; -1 has every bit
        // set, so starting here marks all properties absent.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    interval = nullableIntervalAdapter.fromJson(reader)

                    // Clears bit 0 so the mask becomes 0xfffffffe, which the check below treats as
                    // every property present, even when the JSON value was null.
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
        // Example: {} leaves mask0 at -1, so the else branch runs and the constructor gives
        // interval its null default.
        return if (mask0 == 0xfffffffe.toInt()) {
            GetEditableIntervalResult(
                interval = interval
            )
        } else {
            // Absent properties get their defaults through the synthetic default-arguments constructor.
            val localConstructor: Constructor<GetEditableIntervalResult> = this.constructorRef
                ?: GetEditableIntervalResult::class.java.getDeclaredConstructor(
                    Interval::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                interval,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetEditableIntervalResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("interval")
        nullableIntervalAdapter.toJson(writer, value_.interval)
        writer.endObject()
    }
}

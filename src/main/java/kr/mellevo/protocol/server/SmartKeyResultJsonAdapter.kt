/*
 * Reads and writes SmartKeyResult as a JSON object keyed showAskCarReporting and playingTime,
 * delegating each value to an adapter from the supplied Moshi. fromJson records in a bit mask
 * whether playingTime appeared, then calls either the primary constructor or a reflected Kotlin
 * default-argument constructor so the declared default applies.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.Int64Value

class SmartKeyResultJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SmartKeyResult>() {

    /**
     * Order matters: selectName returns 0 for showAskCarReporting and 1 for playingTime, matching
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("showAskCarReporting",
            "playingTime")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "showAskCarReporting")

    private val nullableInt64ValueAdapter: JsonAdapter<Int64Value?> =
            moshi.adapter(Int64Value::class.java, emptySet(), "playingTime")

    /**
     * Caches the reflected default-argument constructor after its first lookup; volatile so a
     * value stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<SmartKeyResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SmartKeyResult)"

    override fun fromJson(reader: JsonReader): SmartKeyResult {
        var showAskCarReporting: Boolean? = null
        var playingTime: Int64Value? = null

        // All bits set means every defaulted parameter still takes its default; bit 1 stands for
        // playingTime.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    showAskCarReporting = booleanAdapter.fromJson(reader)
                    if (showAskCarReporting == null) {
                        throw Util.unexpectedNull("showAskCarReporting", "showAskCarReporting",
                                reader)
                    }
                }
                1 -> {
                    playingTime = nullableInt64ValueAdapter.fromJson(reader)
                    // Clears bit 1 even when the JSON value is null, so an explicit null and a
                    // given value both bypass the default. Example: -1 and 0xfffffffd gives
                    // 0xfffffffd, which is -3.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // True only when playingTime was present, so every argument is known and the primary
        // constructor is called directly.
        if (mask0 == 0xfffffffd.toInt()) {
            if (showAskCarReporting == null) {
                throw Util.missingProperty("showAskCarReporting", "showAskCarReporting", reader)
            }

            // Force non-null type. Safe because null value triggers exception.
            @Suppress("UNCHECKED_CAST")
            return SmartKeyResult(
                    showAskCarReporting,
                playingTime
            )
        }
        else {
            // Reached when playingTime was absent; the mask passed below still has bit 1 set,
            // which tells Kotlin to use the default for playingTime, followed by a null marker
            // argument.
            val localConstructor = this.constructorRef
            val constructor = localConstructor ?:
                    SmartKeyResult::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    Int64Value::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this@SmartKeyResultJsonAdapter.constructorRef = it }

            if (showAskCarReporting == null) {
                throw Util.missingProperty("showAskCarReporting", "showAskCarReporting", reader)
            }

            // Force non-null type. Safe because null value triggers exception.
            @Suppress("UNCHECKED_CAST")
            return constructor.newInstance(
                    showAskCarReporting,
                    playingTime,
                    mask0,
                    null
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value: SmartKeyResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("showAskCarReporting")
        booleanAdapter.toJson(writer, value.showAskCarReporting)

        writer.name("playingTime")
        nullableInt64ValueAdapter.toJson(writer, value.playingTime)
        writer.endObject()
    }
}

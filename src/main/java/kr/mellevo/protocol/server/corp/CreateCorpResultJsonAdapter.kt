/*
 * Converts between a JSON object and a CreateCorpResult using Moshi. fromJson tracks in a bit mask
 * whether the "corp" key appeared. If it did, the primary constructor is called; if not, a
 * synthetic constructor found by reflection applies the Kotlin default instead. That constructor
 * lookup is cached in a volatile field shared across calls. toJson always writes the "corp" key,
 * even when its value is null.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateCorpResultJsonAdapter(moshi: Moshi) : JsonAdapter<CreateCorpResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("corp")

    /**
     * The result of fromJson is stored without a null check, so "corp": null leaves corp null
     * instead of throwing.
     */
    private val nullableCorpAdapter: JsonAdapter<Corp?> =
        moshi.adapter(Corp::class.java, emptySet(), "corp")

    /**
     * Caches the reflective lookup. Two threads can each look it up and store it; either result
     * works, since both name the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CreateCorpResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CreateCorpResult)"

    override fun fromJson(reader: JsonReader): CreateCorpResult {
        var corp: Corp? = null
        // Every bit starts set, meaning "use the default". For example, {"corp":{...}} clears bit
        // 0 and leaves 0xfffffffe, while {} leaves -1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    corp = nullableCorpAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the value was null, so an explicit null counts as
                    // present and is not replaced by the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            CreateCorpResult(
                    corp = corp
            )
        } else {
            // A property was absent: use the synthetic constructor that applies default values.
            val localConstructor: Constructor<CreateCorpResult> =
                constructorRef ?: CreateCorpResult::class.java.getDeclaredConstructor(
                        Corp::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The arguments are the corp value, the mask whose set bits pick parameters to
            // default, and null for the constructor marker parameter.
            localConstructor.newInstance(
                    corp,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateCorpResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("corp")
        // The "corp" key is written even when corp is null, so the output always contains it.
        nullableCorpAdapter.toJson(writer, value_.corp)
        writer.endObject()
    }
}

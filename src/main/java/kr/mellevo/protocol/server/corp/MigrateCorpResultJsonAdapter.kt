/*
 * Converts MigrateCorpResult to and from a JSON object with a single optional "corp" key, and
 * hands the corp value itself to Moshi's adapter for Corp. While reading, a bit mask records
 * whether the key appeared. The result is then built either directly or through the defaults
 * constructor, which is found by reflection once and cached.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MigrateCorpResultJsonAdapter(moshi: Moshi) : JsonAdapter<MigrateCorpResult>() {
    /**
     * selectName returns 0 for "corp" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("corp")

    private val nullableCorpAdapter: JsonAdapter<Corp?> = moshi.adapter(Corp::class.java, emptySet(),
      "corp")

    @Volatile
    private var constructorRef: Constructor<MigrateCorpResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MigrateCorpResult)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): MigrateCorpResult {
        var corp: Corp? = null
        // All bits start set, and a set bit tells the defaults constructor to use that parameter's
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    corp = nullableCorpAdapter.fromJson(reader)
                    // Clearing bit 0 marks corp as read, even when the JSON value is null.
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
        // Only 0xfffffffe means corp was present; for {} the mask stays -1, so the reflective path
        // fills in the default.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return MigrateCorpResult(
                corp = corp
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<MigrateCorpResult> = this.constructorRef ?:
            MigrateCorpResult::class.java.getDeclaredConstructor(Corp::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        return localConstructor.newInstance(
            corp,
            mask0,
            /* DefaultConstructorMarker */ null)
    }

    override fun toJson(writer: JsonWriter, value_: MigrateCorpResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("corp")
        nullableCorpAdapter.toJson(writer, value_.corp)
        writer.endObject()
    }
}

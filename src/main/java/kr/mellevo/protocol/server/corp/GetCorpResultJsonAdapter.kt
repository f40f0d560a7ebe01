/*
 * Reads and writes GetCorpResult as a JSON object with one optional "corp" key, and hands the
 * value itself to the Corp adapter obtained from Moshi. fromJson records in a bit mask which
 * constructor arguments were seen. When corp was present it calls the plain constructor; when corp
 * was absent it calls the Kotlin defaults constructor, which is found once by reflection and then
 * cached.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class GetCorpResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetCorpResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("corp")

    private val nullableCorpAdapter: JsonAdapter<Corp?> =
            moshi.adapter(Corp::class.java, emptySet(), "corp")

    override fun toString(): String = "GeneratedJsonAdapter(GetCorpResult)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): GetCorpResult {
        reader.beginObject()
        var corp: Corp? = null
        // All bits start set, so every parameter begins as missing; bit 0 stands for corp.
        var mask: Int = 0.inv()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    corp = nullableCorpAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the JSON value is null, so an explicit null
                    // counts as present.
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with "corp" present the mask is 0xfffffffe and the primary constructor runs;
        // with "corp" absent the mask stays all ones and the defaults path below fills in corp.
        return if (mask == 0xfffffffe.toInt()) {
            GetCorpResult(
                    corp = corp
            )
        } else {
            @Suppress("LocalVariableName")
            val localConstructorRef: Constructor<GetCorpResult>? = this.constructorRef
            @Suppress("LocalVariableName")
            val localConstructor: Constructor<GetCorpResult> =
                    if (localConstructorRef == null) {
                        val constructorRef = GetCorpResult::class.java.getDeclaredConstructor(
                                Corp::class.java,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                        // The constructor is stored so that later calls skip the reflective
                        // lookup.
                        this.constructorRef = constructorRef
                        constructorRef
                    } else {
                        localConstructorRef
                    }
            localConstructor.newInstance(
                    corp,
                    mask,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: GetCorpResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("corp")
        nullableCorpAdapter.toJson(writer, value_.corp)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<GetCorpResult>? = null
}

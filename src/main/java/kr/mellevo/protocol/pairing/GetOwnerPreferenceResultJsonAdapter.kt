/*
 * Moshi adapter for GetOwnerPreferenceResult that hands the preference member to Moshi's
 * OwnerPreference adapter. While reading, a bitmask records whether "preference" appeared. If it
 * did, the primary constructor is called directly. If it did not, Kotlin's synthetic
 * default-argument constructor is looked up reflectively and cached, so the declared default
 * applies. Writing always emits the preference key and passes the value, even null, to the nested
 * adapter.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetOwnerPreferenceResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetOwnerPreferenceResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("preference")

    private val nullableOwnerPreferenceAdapter: JsonAdapter<OwnerPreference?> = moshi.adapter(
        OwnerPreference::class.java,
        emptySet(),
        "preference"
    )

    override fun toString(): String = "GeneratedJsonAdapter(GetOwnerPreferenceResult)"

    override fun fromJson(reader: JsonReader): GetOwnerPreferenceResult {
        var preference: OwnerPreference? = null
        // Each set bit marks a parameter not yet seen, and bit 0 is preference. Starting from -1
        // (all bits set), clearing bit 0 gives -1 and 0xfffffffe = -2.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    preference = nullableOwnerPreferenceAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so an explicit null is kept rather than
                    // replaced by the default.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal to 0xfffffffe means the only parameter was supplied, so no defaults are needed.
        return if (mask1 == 0xfffffffe.toInt()) {
            GetOwnerPreferenceResult(
                preference = preference
            )
        } else {
            // The synthetic constructor takes the arguments, the mask naming which ones to
            // default, and a marker; the first lookup is stored in constructorRef for later calls.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GetOwnerPreferenceResult> =
                this.constructorRef ?: GetOwnerPreferenceResult::class.java.getDeclaredConstructor(
                    OwnerPreference::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                preference,
                mask1,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetOwnerPreferenceResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preference")
        nullableOwnerPreferenceAdapter.toJson(writer, value_.preference)
        writer.endObject()
    }

    /**
     * Volatile so a constructor cached by one thread is visible to others; concurrent first reads
     * may each look it up, which only repeats the same result.
     */
    @Volatile
    private var constructorRef: Constructor<GetOwnerPreferenceResult>? = null
}

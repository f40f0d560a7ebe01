/*
 * Reads and writes AddBusinessProfileResult as JSON with one optional key, "businessProfile".
 * fromJson records in mask0 which properties it saw. When all of them appeared, it calls the
 * constructor directly. Otherwise it reflects the synthetic default-argument constructor so that
 * absent properties take their declared defaults. That constructor is looked up once and cached in
 * constructorRef for later calls.
 */
package kr.mellevo.protocol.server.businessProfile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddBusinessProfileResultJsonAdapter(moshi: Moshi) : JsonAdapter<AddBusinessProfileResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "businessProfile"
    )

    /**
     * The nullable adapter turns a JSON null into a null profile instead of an error.
     */
    private val nullableBusinessProfileAdapter: JsonAdapter<BusinessProfile?> =
        moshi.adapter(BusinessProfile::class.java, emptySet(), "businessProfile")

    /**
     * Volatile publishes the cached constructor to other threads. If two calls race on first use,
     * each may look it up and store it, and later calls reuse the stored one.
     */
    @Volatile
    private var constructorRef: Constructor<AddBusinessProfileResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AddBusinessProfileResult)"

    override fun fromJson(reader: JsonReader): AddBusinessProfileResult {
        var businessProfile: BusinessProfile? = null
        // All bits start set, and bit 0 stands for businessProfile.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    businessProfile = nullableBusinessProfileAdapter.fromJson(reader)
                    // A cleared bit marks a property read from JSON
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When the key is present, mask0 is -1 and 0xfffffffe, which equals 0xfffffffe, so the
        // plain constructor runs even if the value was null. When the key is absent, mask0 stays
        // -1 and the reflective path runs.
        return if (mask0 == 0xfffffffe.toInt()) {
            AddBusinessProfileResult(
                businessProfile = businessProfile
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<AddBusinessProfileResult> =
                this.constructorRef ?: AddBusinessProfileResult::class.java.getDeclaredConstructor(
                    BusinessProfile::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments are the read value, the mask whose set bit 0 selects the default for
            // businessProfile, and null for the marker parameter.
            localConstructor.newInstance(
                businessProfile,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddBusinessProfileResult?) {
        // A null result object is refused; a nullSafe wrapper is needed to write JSON null for it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("businessProfile")
        nullableBusinessProfileAdapter.toJson(writer, value_.businessProfile)
        writer.endObject()
    }
}

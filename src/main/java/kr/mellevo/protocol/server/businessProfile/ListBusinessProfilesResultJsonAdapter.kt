/*
 * Converts ListBusinessProfilesResult to and from a JSON object with one "businessProfiles" list,
 * and each element is handled by Moshi's adapter for BusinessProfile. While reading, bit 0 of a
 * mask is cleared once the field is seen. A present field goes to the plain constructor. A missing
 * field goes through the Kotlin constructor that takes the mask and a marker, so the default of
 * null applies. That constructor is looked up by reflection when first needed and kept in
 * constructorRef.
 */
package kr.mellevo.protocol.server.businessProfile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListBusinessProfilesResultJsonAdapter(moshi: Moshi) : JsonAdapter<ListBusinessProfilesResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("businessProfiles")
    private val nullableListOfBusinessProfileAdapter: JsonAdapter<List<BusinessProfile>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BusinessProfile::class.java), emptySet(), "businessProfiles")

    override fun fromJson(reader: JsonReader): ListBusinessProfilesResult {
        var mask0 = -1
        var businessProfiles: List<BusinessProfile>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "businessProfiles" and -1 for any other name, and an
            // unknown name and its value are skipped so they never stop parsing.
            when (reader.selectName(options)) {
                0 -> {
                    businessProfiles = nullableListOfBusinessProfileAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffeL.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffeL.toInt()) {
            ListBusinessProfilesResult(
                businessProfiles = businessProfiles
            )
        } else {
            val constructor: Constructor<ListBusinessProfilesResult> = this.constructorRef ?: ListBusinessProfilesResult::class.java.getDeclaredConstructor(List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            constructor.newInstance(
                businessProfiles,
                mask0,
                null
            )
        }
    }

    /**
     * A null result throws instead of writing JSON null. The field name is written for every
     * value, so a null list is still passed to the list adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ListBusinessProfilesResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("businessProfiles")
        this.nullableListOfBusinessProfileAdapter.toJson(writer, value_.businessProfiles)

        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ListBusinessProfilesResult").append(')') }

    @Volatile
    private var constructorRef: Constructor<ListBusinessProfilesResult>? = null
}

/*
 * Reads and writes GetServiceTypesParams as a JSON object with the keys location and classId, each
 * handled by its own nullable adapter fetched from Moshi. While reading, each key found clears one
 * bit of a mask. If both keys were present, the constructor is called directly; otherwise a cached
 * reflective constructor takes the mask, so absent properties get their declared defaults. Unknown
 * keys are skipped, and writing emits both keys even when their values are null.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Location
import kr.mellevo.protocol.StringValue

class GetServiceTypesParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetServiceTypesParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of("location", "classId")

    private val nullableLocationAdapter: JsonAdapter<Location?> =
        moshi.adapter(Location::class.java, kotlin.collections.emptySet(), "location")
    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
        moshi.adapter(StringValue::class.java, kotlin.collections.emptySet(), "classId")

    override fun toString(): String = "GeneratedJsonAdapter(GetServiceTypesParams)"

    override fun fromJson(reader: JsonReader): GetServiceTypesParams {
        var location: Location? = null
        var classId: StringValue? = null
        // Bit 0 stands for location and bit 1 for classId; starting at -1 means neither has been
        // seen.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    location = this.nullableLocationAdapter.fromJson(reader)
                    mask0 = mask0 and ((-2).toInt())
                }
                1 -> {
                    classId = this.nullableStringValueAdapter.fromJson(reader)
                    // Clearing bit 1 leaves the mask at -3 when only classId was read, which sends
                    // it down the reflective path; reading both keys gives -1 and -2 and -3, which
                    // is -4.
                    mask0 = mask0 and ((-3).toInt())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == (-4).toInt()) {
            return GetServiceTypesParams(
                location = location,
                classId = classId
            )
        }
        // The Volatile field lets threads share the cached constructor; concurrent first calls at
        // most repeat the same lookup.
        val localConstructor: Constructor<GetServiceTypesParams> = this.constructorRef ?:
            GetServiceTypesParams::class.java.getDeclaredConstructor(Location::class.java, StringValue::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(location, classId, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: GetServiceTypesParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        this.nullableLocationAdapter.toJson(writer, value_.location)
        writer.name("classId")
        this.nullableStringValueAdapter.toJson(writer, value_.classId)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<GetServiceTypesParams>? = null
}

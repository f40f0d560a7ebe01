/*
 * Converts the result object to and from a JSON object whose only known key is "driverInsurances",
 * and hands the list itself to an adapter obtained from Moshi. fromJson records in a bit mask
 * whether that key appeared. If it did, the primary constructor is called directly. Otherwise a
 * defaults constructor, found by reflection and cached in constructorRef, receives the mask so the
 * class's own default applies. toJson always writes the one key and rejects a null root value.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetTadaDriverInsurancesByIntervalResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetTadaDriverInsurancesByIntervalResult>() {
    /**
     * Index 0 maps to the only known key, and selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("driverInsurances")

    private val nullableListOfTadaDriverInsuranceAdapter: JsonAdapter<List<TadaDriverInsurance>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            TadaDriverInsurance::class.java), emptySet(), "driverInsurances")

    @Volatile
    private var constructorRef: Constructor<GetTadaDriverInsurancesByIntervalResult>? = null

    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("GetTadaDriverInsurancesByIntervalResult").append(')')
    }

    override fun fromJson(reader: JsonReader): GetTadaDriverInsurancesByIntervalResult {
        var driverInsurances: List<TadaDriverInsurance>? = null
        // A set bit means the field was absent and takes its default. Bit 0 is the list.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    driverInsurances = nullableListOfTadaDriverInsuranceAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // replaces the default instead of falling back to it.
                    mask0 = mask0 and (0xffff_fffeL.toInt())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is true only when bit 0 was cleared, that is, when the key was present.
        if (mask0 == (0xffff_fffeL.toInt())) {
            return GetTadaDriverInsurancesByIntervalResult(
                driverInsurances = driverInsurances
            )
        } else {
            val localConstructor: Constructor<GetTadaDriverInsurancesByIntervalResult> = this.constructorRef ?:
            GetTadaDriverInsurancesByIntervalResult::class.java.getDeclaredConstructor(List::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: for "{}" the mask stays -1 with bit 0 set, so the constructor fills
            // driverInsurances from its default. The trailing null fills the marker parameter.
            return localConstructor.newInstance(driverInsurances, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetTadaDriverInsurancesByIntervalResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("driverInsurances")
        nullableListOfTadaDriverInsuranceAdapter.toJson(writer, value_.driverInsurances)
        writer.endObject()
    }
}

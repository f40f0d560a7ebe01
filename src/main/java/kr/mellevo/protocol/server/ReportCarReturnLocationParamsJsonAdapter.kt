/*
 * Converts ReportCarReturnLocationParams to and from a JSON object with the keys carRentalId and
 * location. Each value is handed to its own adapter, obtained from the Moshi instance passed in.
 * fromJson accepts the fields in any order and skips unknown keys. It also records in a bitmask
 * which defaulted parameter was seen, which decides how the object is constructed. A reflective
 * constructor used for defaults is looked up once and cached across calls.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.Location
import java.lang.reflect.Constructor

public class ReportCarReturnLocationParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReportCarReturnLocationParams>() {
    /**
     * Key order matters: selectName returns 0 for carRentalId and 1 for location, matching the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carRentalId",
        "location")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "carRentalId")

    private val nullableLocationAdapter: JsonAdapter<Location?> =
        moshi.adapter(Location::class.java, emptySet(), "location")

    /**
     * Volatile so a constructor cached by one thread is seen by others; concurrent first calls may
     * each look it up and store an equivalent value.
     */
    @Volatile
    private var constructorRef: Constructor<ReportCarReturnLocationParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ReportCarReturnLocationParams)"

    override fun fromJson(reader: JsonReader): ReportCarReturnLocationParams {
        var carRentalId: String? = null
        var location: Location? = null
        // A set bit i means parameter i was absent and should take its default; -1 starts with
        // every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for carRentalId fails here, while an absent key fails
                    // only after the object is read, as a missing property.
                    carRentalId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("carRentalId", "carRentalId", reader)
                }
                1 -> {
                    location = nullableLocationAdapter.fromJson(reader)
                    // -3 clears bit 1, the location parameter, so location counts as supplied even
                    // when its JSON value is null.
                    mask0 = mask0 and -3
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When location was present the mask is exactly -3 and the primary constructor is called.
        // For example, {"carRentalId":"a"} leaves the mask at -1 and takes the else branch, so
        // location gets its Kotlin default.
        if (mask0 == -3) {
            return ReportCarReturnLocationParams(
                carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId",
                    "carRentalId", reader),
                location = location)
        } else {
            // The defaults constructor takes the two parameters plus the int mask and a marker
            // argument, which is passed as null below.
            val localConstructor = this.constructorRef ?:
                ReportCarReturnLocationParams::class.java.getDeclaredConstructor(String::class.java,
                    Location::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", reader),
                location,
                mask0,
                null
            )
        }
    }

    /**
     * Null values are rejected here, so callers writing nullable values must wrap the adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: ReportCarReturnLocationParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carRentalId")
        stringAdapter.toJson(writer, value_.carRentalId)
        writer.name("location")
        nullableLocationAdapter.toJson(writer, value_.location)
        writer.endObject()
    }
}

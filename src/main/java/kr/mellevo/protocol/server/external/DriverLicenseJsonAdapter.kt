/*
 * Converts DriverLicense objects to and from JSON objects through Moshi. Reading matches each key
 * against a fixed options table and hands the value to a per-type adapter obtained from Moshi once
 * at construction. A bitmask records whether the defaulted "reason" field appeared, and that
 * decides between the plain constructor and a reflective default-arguments constructor cached in a
 * volatile field. Writing emits the same six keys in a fixed order.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue

internal class DriverLicenseJsonAdapter(moshi: Moshi) : JsonAdapter<DriverLicense>() {

    /**
     * The indices 0 to 5 follow this name order and the when branches in fromJson depend on it, so
     * reordering names means renumbering branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("state", "type", "licenseNumber", "issueDate", "expirationDate", "reason")

    private val stateAdapter: JsonAdapter<DriverLicense.State> = moshi.adapter(DriverLicense.State::class.java, emptySet(), "state")

    private val typeAdapter: JsonAdapter<DriverLicense.Type> = moshi.adapter(DriverLicense.Type::class.java, emptySet(), "type")

    /**
     * This one String adapter also reads and writes issueDate and expirationDate; the
     * "licenseNumber" argument only labels it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "licenseNumber")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> = moshi.adapter(StringValue::class.java, emptySet(), "reason")

    /**
     * Volatile so a constructor looked up on one thread is seen by others; two threads racing on
     * first use each do the lookup, which only repeats the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<DriverLicense>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DriverLicense)"

    override fun fromJson(reader: JsonReader): DriverLicense {
        reader.beginObject()
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        var state: DriverLicense.State? = null
        var type: DriverLicense.Type? = null
        var licenseNumber: String? = null
        var issueDate: String? = null
        var expirationDate: String? = null
        var reason: StringValue? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys lose both name and value, so extra fields in the input are
                    // ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails here at once, while an absent
                // field fails later as a missing property.
                0 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> licenseNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("licenseNumber", "licenseNumber", reader)
                3 -> issueDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueDate", "issueDate", reader)
                4 -> expirationDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expirationDate", "expirationDate", reader)
                5 -> {
                    reason = nullableStringValueAdapter.fromJson(reader)
                    // 0xffffffdf is -1 with bit 5 (value 32) cleared, marking reason as present
                    // even when its value was null.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Example: input containing "reason" leaves mask0 at 0xffffffdf, so the parsed value,
        // possibly null, goes straight to the constructor; input without it leaves mask0 at -1 and
        // the else branch lets the declared default apply.
        if (mask0 == 0xffffffdf.toInt()) {
            return DriverLicense(
                state = state ?: throw Util.missingProperty("state", "state", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                licenseNumber = licenseNumber ?: throw Util.missingProperty("licenseNumber", "licenseNumber", reader),
                issueDate = issueDate ?: throw Util.missingProperty("issueDate", "issueDate", reader),
                expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate", "expirationDate", reader),
                reason = reason
            )
        } else {
            // Absent defaulted parameters are filled in by the synthetic default-arguments constructor
            val localConstructor: Constructor<DriverLicense> = this.constructorRef
                ?: DriverLicense::class.java.getDeclaredConstructor(
                    DriverLicense.State::class.java,
                    DriverLicense.Type::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    StringValue::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Passing mask0 with bit 5 still set tells the constructor to use reason's default,
            // and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                state ?: throw Util.missingProperty("state", "state", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                licenseNumber ?: throw Util.missingProperty("licenseNumber", "licenseNumber", reader),
                issueDate ?: throw Util.missingProperty("issueDate", "issueDate", reader),
                expirationDate ?: throw Util.missingProperty("expirationDate", "expirationDate", reader),
                reason,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DriverLicense?) {
        // Null is refused here; callers needing null output must wrap the adapter with nullSafe so
        // nulls never reach this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("licenseNumber")
        stringAdapter.toJson(writer, value_.licenseNumber)
        writer.name("issueDate")
        stringAdapter.toJson(writer, value_.issueDate)
        writer.name("expirationDate")
        stringAdapter.toJson(writer, value_.expirationDate)
        writer.name("reason")
        // reason goes through the nullable adapter, so a null value is handed to the writer
        // instead of raising an error like the required fields would.
        nullableStringValueAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }
}

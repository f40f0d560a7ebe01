/*
 * A Moshi adapter that reads and writes the membership result as a JSON object with skypassNumber
 * and state keys. Unknown keys are skipped, and a missing or null state fails, while skypassNumber
 * may be absent. The bitmask built while reading decides whether the primary constructor or the
 * default-argument constructor builds the result.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.StringValue
import java.lang.reflect.Constructor

class GetSkypassMembershipResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetSkypassMembershipResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("skypassNumber", "state")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
            moshi.adapter(StringValue::class.java, emptySet(), "skypassNumber")

    private val stateAdapter: JsonAdapter<GetSkypassMembershipResult.State> =
            moshi.adapter(GetSkypassMembershipResult.State::class.java, emptySet(), "state")

    /**
     * The constructor is cached on first use of the default-argument path, so the reflective
     * lookup runs only once. It is volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<GetSkypassMembershipResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetSkypassMembershipResult)"

    override fun fromJson(reader: JsonReader): GetSkypassMembershipResult {
        var skypassNumber: StringValue? = null
        var state: GetSkypassMembershipResult.State? = null
        // All bits set means every defaultable parameter is still unset, and bit 0 stands for
        // skypassNumber.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    skypassNumber = nullableStringValueAdapter.fromJson(reader)
                    // Clear bit 0: skypassNumber was given, so its default is not used.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // An explicit JSON null for state throws here rather than waiting for the
                // missing-key check.
                1 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                        "state", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, with skypassNumber present, mask0 is -1 with bit 0 cleared, 0xfffffffe, so
        // the primary constructor runs. With it absent, mask0 stays -1 and the other branch lets
        // the constructor apply the default.
        return if (mask0 == 0xfffffffe.toInt()) {
            GetSkypassMembershipResult(
                skypassNumber = skypassNumber,
                state = state ?: throw Util.missingProperty("state", "state", reader)
            )
        } else {
            // Looks up the constructor Kotlin generates for default arguments, which takes both
            // properties, the int mask and a marker parameter passed as null.
            val localConstructor: Constructor<GetSkypassMembershipResult> =
                    this.constructorRef ?:
                    GetSkypassMembershipResult::class.java.getDeclaredConstructor(StringValue::class.java,
                    GetSkypassMembershipResult.State::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                skypassNumber,
                state ?: throw Util.missingProperty("state", "state", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetSkypassMembershipResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("skypassNumber")
        nullableStringValueAdapter.toJson(writer, value_.skypassNumber)
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.endObject()
    }
}

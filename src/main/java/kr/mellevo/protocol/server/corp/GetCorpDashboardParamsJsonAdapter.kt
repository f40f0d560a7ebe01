/*
 * Converts GetCorpDashboardParams to and from JSON objects with Moshi. fromJson matches keys
 * against a fixed options table and hands each value to a per-type adapter. When corpGroupId was
 * read, it calls the plain constructor. When it was absent, it calls the Kotlin default-argument
 * constructor, found by reflection and cached, so the declared default applies. toJson writes the
 * three fields in declaration order.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.StringValue

public class GetCorpDashboardParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetCorpDashboardParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("startMonth",
            "endMonth",
            "corpGroupId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "startMonth")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
            moshi.adapter(StringValue::class.java, emptySet(), "corpGroupId")

    @Volatile
    private var constructorRef: Constructor<GetCorpDashboardParams>? = null

    public override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("GetCorpDashboardParams").append(')') }

    public override fun fromJson(reader: JsonReader): GetCorpDashboardParams {
        var startMonth: String? = null
        var endMonth: String? = null
        var corpGroupId: StringValue? = null
        // Bit 2 (value 4) still set means corpGroupId was not seen in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown key, whose value
            // is then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required string fails here, while a missing key
                // fails only after the loop ends.
                0 -> startMonth = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("startMonth", "startMonth", reader)
                1 -> endMonth = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("endMonth", "endMonth", reader)
                2 -> {
                    corpGroupId = nullableStringValueAdapter.fromJson(reader)
                    // Clears bit 2, so -1 becomes 0xfffffffb and even an explicit null then counts
                    // as supplied, overriding the default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // This mask value means every parameter with a default was supplied, so the plain
        // constructor can be used.
        if (mask0 == 0xfffffffb.toInt()) {
            return GetCorpDashboardParams(
                startMonth = startMonth ?: throw Util.missingProperty("startMonth", "startMonth",
                        reader),
                endMonth = endMonth ?: throw Util.missingProperty("endMonth", "endMonth", reader),
                corpGroupId = corpGroupId
            )
        } else {
            // The default-argument constructor takes the values, the mask and a marker argument; a
            // set mask bit makes it use that parameter's declared default.
            val localConstructor: Constructor<GetCorpDashboardParams> = this.constructorRef ?:
                    GetCorpDashboardParams::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, StringValue::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // For example, with corpGroupId absent, the mask is still -1, so bit 2 is set and the
            // passed null is replaced by the declared default.
            return localConstructor.newInstance(
                startMonth ?: throw Util.missingProperty("startMonth", "startMonth", reader),
                endMonth ?: throw Util.missingProperty("endMonth", "endMonth", reader),
                corpGroupId,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: GetCorpDashboardParams?) {
        // A null value is rejected rather than written, since this adapter writes only whole
        // objects.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startMonth")
        stringAdapter.toJson(writer, value_.startMonth)
        writer.name("endMonth")
        stringAdapter.toJson(writer, value_.endMonth)
        writer.name("corpGroupId")
        nullableStringValueAdapter.toJson(writer, value_.corpGroupId)
        writer.endObject()
    }
}

/*
 * Reads and writes MemberCarRentalParams as JSON objects through Moshi. The constructor fetches
 * one adapter per property type from the given Moshi. fromJson matches names against a fixed list
 * and records in a bit mask which optional properties appeared. It then builds the object either
 * directly or through the Kotlin defaults constructor, which is found by reflection and cached.
 * toJson writes the five properties in declaration order.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.StringValue

class MemberCarRentalParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MemberCarRentalParams>() {

    /**
     * Order matters here: selectName returns an index into this list, so cases 0 to 4 in fromJson
     * must stay aligned with these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startMonth", "endMonth", "corpGroupId", 
        "page", "pageSize")

    /**
     * startMonth and endMonth share this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "startMonth")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
        moshi.adapter(StringValue::class.java, emptySet(), "corpGroupId")

    private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> =
        moshi.adapter(Int32Value::class.java, emptySet(), "page")

    /**
     * Set on the first fromJson call that needs defaults, so later calls reuse it instead of
     * reflecting again.
     */
    @Volatile
    private var constructorRef: Constructor<MemberCarRentalParams>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("MemberCarRentalParams").append(')')
    }

    override fun fromJson(reader: JsonReader): MemberCarRentalParams {
        var startMonth: String? = null
        var endMonth: String? = null
        var corpGroupId: StringValue? = null
        var page: Int32Value? = null
        var pageSize: Int32Value? = null
        // Each optional property clears its bit once read; set bits fall back to the defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required string throws here, before the missing-property
                    // check.
                    startMonth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startMonth", 
                        "startMonth", reader)
                }
                1 -> {
                    endMonth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endMonth", 
                        "endMonth", reader)
                }
                2 -> {
                    corpGroupId = nullableStringValueAdapter.fromJson(reader)
                    // Clears bit 2 (value 4), which is corpGroupId's position among the
                    // constructor parameters. An explicit JSON null still counts as read.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    page = nullableInt32ValueAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    pageSize = nullableInt32ValueAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared (4 + 8 + 16 = 28). It matches only when
        // all three optional names were seen, so the plain constructor can take every value.
        if (mask == 0xffffffe3.toInt()) {
            return MemberCarRentalParams(
                startMonth = startMonth ?: throw Util.missingProperty("startMonth", "startMonth", reader),
                endMonth = endMonth ?: throw Util.missingProperty("endMonth", "endMonth", reader),
                corpGroupId = corpGroupId,
                page = page,
                pageSize = pageSize,
            )
        }
        // Otherwise the synthetic constructor receives the five values, the mask and a marker. For
        // example, if only page arrived, mask is 0xfffffff7, so corpGroupId and pageSize take
        // their null defaults.
        val localConstructor: Constructor<MemberCarRentalParams> = this.constructorRef
            ?: MemberCarRentalParams::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                StringValue::class.java, Int32Value::class.java, Int32Value::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Required strings are checked again here, and a missing one throws before newInstance is
        // called.
        return localConstructor.newInstance(
            startMonth ?: throw Util.missingProperty("startMonth", "startMonth", reader),
            endMonth ?: throw Util.missingProperty("endMonth", "endMonth", reader),
            corpGroupId,
            page,
            pageSize,
            mask,
            null
        )
    }

    /**
     * Writes all five names every time. Optional properties go to their nullable adapters even
     * when null, so how a null is written is left to those adapters and the writer.
     */
    override fun toJson(writer: JsonWriter, value_: MemberCarRentalParams?) {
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
        writer.name("page")
        nullableInt32ValueAdapter.toJson(writer, value_.page)
        writer.name("pageSize")
        nullableInt32ValueAdapter.toJson(writer, value_.pageSize)
        writer.endObject()
    }
}

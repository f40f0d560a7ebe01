/*
 * Converts GetTadaDriverInsurancesResult to and from a JSON object with the keys driverInsurances
 * and nextToken. Each value is handed to a sub-adapter obtained from Moshi. fromJson records which
 * keys appeared in a bit mask. When both keys were seen, it calls the normal constructor.
 * Otherwise it calls the Kotlin synthetic default-argument constructor through reflection, so
 * missing keys take their declared defaults. toJson writes both keys every time, even when their
 * values are null.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.StringValue
import java.lang.reflect.Constructor

class GetTadaDriverInsurancesResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetTadaDriverInsurancesResult>() {
    /**
     * The indices 0 and 1 returned by selectName map to these names in this order and must match
     * the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("driverInsurances",
            "nextToken")

    private val nullableListOfTadaDriverInsuranceAdapter:
            JsonAdapter<List<TadaDriverInsurance>?> =
            moshi.adapter(
            Types.newParameterizedType(List::class.java, TadaDriverInsurance::class.java),
            emptySet(),
            "driverInsurances"
            )

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
            moshi.adapter(StringValue::class.java, emptySet(), "nextToken")

    /**
     * The reflective constructor is looked up on the first object that lacks a key and is then
     * cached. The field is volatile so other threads see the cached value. If two threads race,
     * both store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GetTadaDriverInsurancesResult>? = null

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter").append("(").append("GetTadaDriverInsurancesResult").append(")")
    }

    override fun fromJson(reader: JsonReader): GetTadaDriverInsurancesResult {
        var driverInsurances: List<TadaDriverInsurance>? = null
        var nextToken: StringValue? = null
        // All bits start set, and clearing bit 0 or bit 1 marks that field as supplied. For
        // example, when both keys are present, -1 has its low two bits cleared, which equals
        // 0xfffffffc.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    driverInsurances = nullableListOfTadaDriverInsuranceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    nextToken = nullableStringValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffc.toInt()) {
            GetTadaDriverInsurancesResult(
                driverInsurances = driverInsurances,
                nextToken = nextToken
            )
        } else {
            // The mask argument tells the synthetic constructor which parameters to replace with
            // defaults. For example, if only driverInsurances was present, bit 1 stays set, so
            // nextToken gets its default null. The trailing null fills the marker parameter.
            val localConstructor: Constructor<GetTadaDriverInsurancesResult> = this.constructorRef
                ?: GetTadaDriverInsurancesResult::class.java.getDeclaredConstructor(List::class.java, StringValue::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                driverInsurances,
                nextToken,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetTadaDriverInsurancesResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("driverInsurances")
        nullableListOfTadaDriverInsuranceAdapter.toJson(writer, value_.driverInsurances)
        writer.name("nextToken")
        nullableStringValueAdapter.toJson(writer, value_.nextToken)
        writer.endObject()
    }
}

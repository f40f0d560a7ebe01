/*
 * Converts GetTadaDriverInsurancesParams to and from a JSON object with keys "driverId", "limit"
 * and "nextToken", passing each to a nullable adapter that Moshi supplies for the field type.
 * fromJson clears one bit of mask0 for each key it sees. If all three keys appeared, it builds the
 * object with the primary constructor. Otherwise it uses a cached defaults constructor, found by
 * reflection, and passes it the mask. toJson writes all three keys in a fixed order and throws on
 * a null root value.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.StringValue

class GetTadaDriverInsurancesParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetTadaDriverInsurancesParams>() {
    /**
     * The positions here fix the indices 0, 1 and 2 that fromJson matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("driverId", "limit", "nextToken")

    private val nullableDriverIdAdapter: JsonAdapter<DriverId?> = moshi.adapter(DriverId::class.java,
        emptySet(), "driverId")

    private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> = moshi.adapter(Int32Value::class.java,
        emptySet(), "limit")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> = moshi.adapter(StringValue::class.java,
        emptySet(), "nextToken")

    @Volatile
    private var constructorRef: Constructor<GetTadaDriverInsurancesParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetTadaDriverInsurancesParams)"

    override fun fromJson(reader: JsonReader): GetTadaDriverInsurancesParams {
        var driverId: DriverId? = null
        var limit: Int32Value? = null
        var nextToken: StringValue? = null
        // Bits 0, 1 and 2 stand for driverId, limit and nextToken, and a set bit means that field
        // was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    driverId = nullableDriverIdAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffff_fffeL.toInt())
                }
                1 -> {
                    limit = nullableInt32ValueAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffff_fffdL.toInt())
                }
                2 -> {
                    nextToken = nullableStringValueAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffff_fffbL.toInt())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed together with their values so the loop can move on
                    // to the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, meaning every key appeared at least
        // once.
        if (mask0 == (0xffff_fff8L.toInt())) {
            return GetTadaDriverInsurancesParams(
                driverId = driverId,
                limit = limit,
                nextToken = nextToken
            )
        } else {
            // The constructor is looked up once and then stored. A repeated key simply overwrites
            // the local value and clears the same bit again.
            val localConstructor: Constructor<GetTadaDriverInsurancesParams> = this.constructorRef ?:
            GetTadaDriverInsurancesParams::class.java.getDeclaredConstructor(DriverId::class.java,
                Int32Value::class.java, StringValue::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: {"limit":...} leaves mask0 at 0xfffffffd. Bits 0 and 2 tell the constructor
            // to default driverId and nextToken, while limit takes the value that was read.
            return localConstructor.newInstance(driverId, limit, nextToken, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetTadaDriverInsurancesParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("driverId")
        nullableDriverIdAdapter.toJson(writer, value_.driverId)
        writer.name("limit")
        nullableInt32ValueAdapter.toJson(writer, value_.limit)
        writer.name("nextToken")
        nullableStringValueAdapter.toJson(writer, value_.nextToken)
        writer.endObject()
    }
}

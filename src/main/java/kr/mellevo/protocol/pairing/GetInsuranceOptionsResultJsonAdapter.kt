/*
 * Moshi adapter for GetInsuranceOptionsResult, which reads and writes a JSON object whose only
 * known key is insurances, holding a list of InsuranceOption values. fromJson clears a mask bit
 * when that key is read, then picks between the plain constructor and a reflected defaults
 * constructor. That constructor is looked up on first need and kept in constructorRef for later
 * calls.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GetInsuranceOptionsResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetInsuranceOptionsResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("insurances")
    /**
     * The parameterized List<InsuranceOption> type makes Moshi return a list adapter that converts
     * each element as an InsuranceOption.
     */
    private val nullableListOfInsuranceOptionAdapter: JsonAdapter<List<InsuranceOption>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                InsuranceOption::class.java), emptySet(), "insurances")

    /**
     * Volatile so that a constructor cached by one thread is seen by others. Racing first calls
     * may each look it up, and any of the results can be used.
     */
    @Volatile
    private var constructorRef: Constructor<GetInsuranceOptionsResult>? = null

    override fun fromJson(
        reader: JsonReader
    ): GetInsuranceOptionsResult {
        var mask0 = -1
        var result0: List<InsuranceOption>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result0 = nullableListOfInsuranceOptionAdapter.fromJson(reader)
                    // An explicit null list also clears bit 0, so null is stored as given rather
                    // than as the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of 0xfffffffe (-2) means insurances was read, so no default is needed. For
        // example, {"insurances":[]} gives an empty list here.
        if (mask0 == 0xfffffffe.toInt()) {
            return GetInsuranceOptionsResult(result0)
        }
        // Absent fields: go through the defaults constructor so their default values apply
        val localConstructor = constructorRef ?: GetInsuranceOptionsResult::class.java.getDeclaredConstructor(
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return localConstructor.newInstance(
            result0,
            mask0,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GetInsuranceOptionsResult?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("insurances")
        // The insurances name is always written, and a null list goes through the nullable adapter
        // as a JSON null.
        nullableListOfInsuranceOptionAdapter.toJson(writer, value_.insurances)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetInsuranceOptionsResult)"
}

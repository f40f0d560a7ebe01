/*
 * Converts TadaDriverInsuranceProduct to and from a JSON object through Moshi. fromJson matches
 * each key against a fixed name table and keeps values in nullable locals. It builds the object
 * only after the closing brace, so keys may come in any order. toJson writes all seven keys in one
 * fixed order, using the same three delegate adapters that reading uses.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TadaDriverInsuranceProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TadaDriverInsuranceProduct>() {
    /**
     * Each name's position here is the index that selectName returns, so the when branches in
     * fromJson rely on this order; for example "price" is index 3 and "createdAt" is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
        "price", "period", "maxDeductibleAmount", "createdAt")

    /**
     * This one String adapter serves id, name, description and period; the trailing "id" only
     * labels the delegate.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Shared by both Int fields, price and maxDeductibleAmount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "price")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "createdAt")

    override fun toString(): String = "GeneratedJsonAdapter(TadaDriverInsuranceProduct)"

    override fun fromJson(reader: JsonReader): TadaDriverInsuranceProduct {
        // Every local starts as null so that after the loop a key absent from the input can be
        // told apart and reported through missingProperty.
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var price: Int? = null
        var period: String? = null
        var maxDeductibleAmount: Int? = null
        var createdAt: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for any name not in options, and otherwise the name's index in
            // that table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested arrays or objects included, so
                    // extra keys never fail the read.
                    reader.skipValue()
                }
                // An explicit JSON null for a known key fails here with unexpectedNull, while a
                // key that is simply absent fails later, after the loop; a repeated key overwrites
                // the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                2 -> description = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("description", "description", reader)
                3 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                    "price", reader)
                4 -> period = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("period",
                    "period", reader)
                5 -> maxDeductibleAmount = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("maxDeductibleAmount", "maxDeductibleAmount", reader)
                6 -> createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                    "createdAt", reader)
            }
        }
        // Consumes the closing brace so the reader sits after this object before construction
        // runs.
        reader.endObject()
        // Each non-null field is required; e.g. an object with all keys but createdAt reaches this
        // point with createdAt null and throws missingProperty naming "createdAt".
        return TadaDriverInsuranceProduct(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            period = period ?: throw Util.missingProperty("period", "period", reader),
            maxDeductibleAmount = maxDeductibleAmount ?: throw
                    Util.missingProperty("maxDeductibleAmount", "maxDeductibleAmount", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TadaDriverInsuranceProduct?) {
        // A null value is rejected rather than written as JSON null; callers wanting null output
        // must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // No field is ever omitted, so anything this writes holds every key that fromJson
        // requires.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("price")
        intAdapter.toJson(writer, value_.price)
        writer.name("period")
        stringAdapter.toJson(writer, value_.period)
        writer.name("maxDeductibleAmount")
        intAdapter.toJson(writer, value_.maxDeductibleAmount)
        writer.name("createdAt")
        longAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }
}

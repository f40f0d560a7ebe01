/*
 * Turns CreateSubscriptionParams into a JSON object holding productId, and back again. Reading
 * scans members in any order, keeps only productId, skips the rest and checks that productId was
 * present once the object ends. Writing always emits exactly that one member.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CreateSubscriptionParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateSubscriptionParams>() {
    public override fun toString(): String = "GeneratedJsonAdapter(CreateSubscriptionParams)"

    /**
     * productId is option 0, matching the 0 branch below. Unknown keys return -1 and are skipped
     * together with their values, nested or not.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "productId")

    public override fun fromJson(reader: JsonReader): CreateSubscriptionParams {
        var productId: String? = null
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                // {"productId": null} fails here and the error reports the reader's path. If the
                // key repeats, the last value wins.
                0 -> productId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("productId",
                    "productId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // productId is still null here only if the key never appeared, so {"other": 1} fails at
        // this point.
        return CreateSubscriptionParams(productId ?: throw missingProperty("productId",
            "productId", reader))
    }

    public override fun toJson(writer: JsonWriter, value_: CreateSubscriptionParams?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.endObject()
    }
}

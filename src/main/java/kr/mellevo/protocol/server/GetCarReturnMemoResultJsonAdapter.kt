/*
 * Reads and writes GetCarReturnMemoResult as a JSON object with a single memo key, and hands that
 * value to the adapter Moshi supplies for CarReturnMemo. fromJson matches keys against the
 * prebuilt options table, so index 0 means memo and any other key is skipped.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetCarReturnMemoResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetCarReturnMemoResult>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("memo")

    private val nullableCarReturnMemoAdapter: JsonAdapter<CarReturnMemo?> =
        moshi.adapter(CarReturnMemo::class.java, emptySet(), "memo")

    override fun toString(): String = "GeneratedJsonAdapter(GetCarReturnMemoResult)"

    override fun fromJson(reader: JsonReader): GetCarReturnMemoResult {
        var memo: CarReturnMemo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing memo key or a JSON null leaves memo null, which the class accepts.
                0 -> memo = nullableCarReturnMemoAdapter.fromJson(reader)
                else -> {
                    // selectName returns -1 without consuming an unmatched name, so both the name
                    // and its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetCarReturnMemoResult(
            memo = memo,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetCarReturnMemoResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val value = value_
        writer.beginObject()
        // The memo key is always written, and a null memo is passed to the memo adapter as it is.
        writer.name("memo")
        nullableCarReturnMemoAdapter.toJson(writer, value.memo)
        writer.endObject()
    }
}

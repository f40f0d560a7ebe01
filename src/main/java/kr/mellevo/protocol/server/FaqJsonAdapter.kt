/*
 * Converts Faq to and from a JSON object with the keys categoryId, questionHtml and answerHtml,
 * using Moshi's Int and String adapters for the values. fromJson gathers each field into a
 * nullable local while it reads keys in any order. It builds the Faq only once the object has
 * closed, so a missing or null field fails with an exception that names that field. toJson writes
 * the three keys in a fixed order and rejects a null Faq.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FaqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Faq>() {
    /**
     * The position of each name here is what selectName returns, so the when branches 0, 1 and 2
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "questionHtml", "answerHtml")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "categoryId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "questionHtml")

    override fun toString(): String = "GeneratedJsonAdapter(Faq)"

    override fun fromJson(reader: JsonReader): Faq = reader.run {
        var categoryId: Int? = null
        var questionHtml: String? = null
        var answerHtml: String? = null
        beginObject()
        while (hasNext()) {
            // selectName matches the next key against options and returns -1 when the key is none
            // of the three.
            when (selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // An unknown key is skipped together with its whole value, so extra fields in
                    // the input don't break parsing.
                    skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here rather than treated as absent, and a
                    // repeated key overwrites the earlier value.
                    categoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId", "categoryId",
                            reader)
                }
                1 -> {
                    questionHtml = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionHtml",
                            "questionHtml", reader)
                }
                2 -> {
                    answerHtml = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerHtml",
                            "answerHtml", reader)
                }
            }
        }
        endObject()
        // The checks run only after endObject. For example, {"categoryId":3} gets this far and
        // then throws missingProperty for questionHtml instead of building a partial Faq.
        Faq(
                categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
                questionHtml = questionHtml ?: throw Util.missingProperty("questionHtml", "questionHtml", reader),
                answerHtml = answerHtml ?: throw Util.missingProperty("answerHtml", "answerHtml", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value_: Faq?) = Unit.also {
        // The nullable parameter comes from the JsonAdapter signature, so a null value has to be
        // rejected by hand.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("categoryId")
            intAdapter.toJson(writer, value_.categoryId)
            name("questionHtml")
            stringAdapter.toJson(writer, value_.questionHtml)
            name("answerHtml")
            stringAdapter.toJson(writer, value_.answerHtml)
            endObject()
        }
    }
}

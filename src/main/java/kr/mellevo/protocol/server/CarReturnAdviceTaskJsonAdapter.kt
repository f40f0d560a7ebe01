/*
 * Reads and writes CarReturnAdviceTask as a JSON object with message, title and type keys through
 * Moshi child adapters: one String adapter shared by message and title, and one for the Type enum.
 * fromJson accepts the keys in any order, skips unknown keys and requires all three; toJson writes
 * them in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class CarReturnAdviceTaskJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarReturnAdviceTask>() {
    /**
     * selectName returns the position of the name in this list, and the when branches in fromJson
     * rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "title", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val typeAdapter: JsonAdapter<CarReturnAdviceTask.Type> =
            moshi.adapter(CarReturnAdviceTask.Type::class.java, emptySet(), "type")

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("CarReturnAdviceTask").append(')') }

    override fun fromJson(reader: JsonReader): CarReturnAdviceTask {
        var message: String? = null
        var title: String? = null
        var type: CarReturnAdviceTask.Type? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            0 -> message = this.stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("message", "message", reader)
            1 -> title = this.stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("title", "title", reader)
            2 -> type = this.typeAdapter.fromJson(reader) ?:
                    throw unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()
        // A key present with a JSON null has already failed with unexpectedNull; a key absent from
        // the object fails here with missingProperty. No property has a default, so the
        // constructor is called directly.
        return CarReturnAdviceTask(
            message = message ?: throw missingProperty("message", "message", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            type = type ?: throw missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarReturnAdviceTask?) {
        // A null root value is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        this.stringAdapter.toJson(writer, value_.message)

        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)

        writer.name("type")
        this.typeAdapter.toJson(writer, value_.type)

        writer.endObject()
    }
}

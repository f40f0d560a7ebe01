/*
 * Converts CarProductPriceOption to and from JSON objects with Moshi, using one adapter per field
 * type that is fetched from the Moshi instance at construction. fromJson matches keys against a
 * fixed Options table and collects the values into nullable locals. It builds the object only
 * after the whole JSON object has been read, so the key order in the input does not matter. toJson
 * writes the four keys in a fixed order and rejects a null value.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarProductPriceOptionJsonAdapter(moshi: Moshi) : JsonAdapter<CarProductPriceOption>() {

    /**
     * selectName returns the index of the matching name in this list, so the numbered branches in
     * fromJson must keep this same order.
     */
    private val options = JsonReader.Options.of(
        "selected",
        "name",
        "price",
        "type",
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "selected")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "price")

    /**
     * This adapter comes from Moshi, so Moshi decides how Type constants map to JSON strings.
     */
    private val typeAdapter: JsonAdapter<CarProductPriceOption.Type> =
        moshi.adapter(CarProductPriceOption.Type::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(CarProductPriceOption)"

    override fun fromJson(reader: JsonReader): CarProductPriceOption {
        var selected: Boolean? = null
        var name: String? = null
        var price: Int? = null
        var type: CarProductPriceOption.Type? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for any known key throws at once, and a key that appears twice
            // simply overwrites its earlier value.
            when (reader.selectName(options)) {
                0 -> selected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected", "selected", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                3 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and the elvis operator then throws
        // missingProperty; for example, {"name":"A","price":1,"type":"MILD_TYPE"} fails on
        // selected.
        return CarProductPriceOption(
            selected = selected ?: throw Util.missingProperty("selected", "selected", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarProductPriceOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("selected")
        booleanAdapter.toJson(writer, value_.selected)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("price")
        intAdapter.toJson(writer, value_.price)

        writer.name("type")
        typeAdapter.toJson(writer, value_.type)

        writer.endObject()
    }
}

/*
 * Converts IncomeItem to and from a JSON object with the keys type, name, amount and description,
 * handing each value to an adapter taken from the given Moshi instance. Reading collects values
 * into nullable locals and skips unknown keys. It then requires type, name and amount, and throws
 * if any of them is null or absent. A bit mask records whether description appeared. If it did,
 * the primary constructor is called; otherwise a reflective constructor that takes the mask is
 * looked up once, cached and used, so the class's own default for description applies. Writing
 * always emits all four keys, including a null description.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import kr.mellevo.protocol.StringValue

class IncomeItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IncomeItem>() {

    /**
     * The position of each name here is the index selectName returns in fromJson, so this order
     * must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "amount", "description")

    private val typeAdapter: JsonAdapter<IncomeItem.Type> = moshi.adapter(IncomeItem.Type::class.java, emptySet(), "type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "amount")
    private val nullableStringValueAdapter: JsonAdapter<StringValue?> = moshi.adapter(
        StringValue::class.java,
        emptySet(),
        "description"
    )

    override fun fromJson(reader: JsonReader): IncomeItem {
        var typeVar: IncomeItem.Type? = null
        var nameVar: String? = null
        var amountVar: Int? = null
        var descriptionVar: StringValue? = null

        // All bits set means every parameter with a default is still unset; only bit 3 (value 8),
        // which stands for description as the fourth parameter, is ever cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> typeVar = typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
                1 -> nameVar = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                2 -> amountVar = intAdapter.fromJson(reader) ?: throw unexpectedNull("amount", "amount", reader)
                3 -> {
                    descriptionVar = nullableStringValueAdapter.fromJson(reader)
                    // Cleared even when the JSON value is null, so an explicit null is kept
                    // instead of being replaced by the default.
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"type":…,"name":…,"amount":5} with no description leaves mask0 at -1, so the
        // else branch passes -1 and the constructor fills in description's default.
        if (mask0 == 0xFFFFFFF7.toInt()) {
            return IncomeItem(
                type = typeVar ?: throw missingProperty("type", "type", reader),
                name = nameVar ?: throw missingProperty("name", "name", reader),
                amount = amountVar ?: throw missingProperty("amount", "amount", reader),
                description = descriptionVar
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef.let {
                // The looked-up signature is the four properties plus an int mask and a marker.
                // Concurrent first calls may each look it up, and the volatile field keeps
                // whichever one is stored last.
                it ?: IncomeItem::class.java.getDeclaredConstructor(
                    IncomeItem.Type::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    StringValue::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            return constructor.newInstance(
                typeVar ?: throw missingProperty("type", "type", reader),
                nameVar ?: throw missingProperty("name", "name", reader),
                amountVar ?: throw missingProperty("amount", "amount", reader),
                descriptionVar,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: IncomeItem?) {
        // Null items are rejected here; callers that need them must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.name("description")
        nullableStringValueAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("IncomeItem").append(')')
    }

    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<IncomeItem>? = null
}

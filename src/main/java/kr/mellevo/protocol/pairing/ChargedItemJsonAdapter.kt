/*
 * Converts ChargedItem to and from a JSON object keyed type, name, price and description, and
 * hands each value to an adapter from the Moshi instance. fromJson collects values by key index
 * and requires type, name and price. It also tracks in a bit mask whether description appeared. It
 * then picks the plain constructor or a cached reflective one that fills the default. toJson
 * writes the four fields in declaration order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue

class ChargedItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChargedItem>() {

    /**
     * Index order matters: fromJson branches 0 to 3 map to these keys, and -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "name",
        "price",
        "description"
    )

    private val typeAdapter: JsonAdapter<ChargedItem.Type> =
        moshi.adapter(ChargedItem.Type::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "price")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
        moshi.adapter(StringValue::class.java, emptySet(), "description")

    @Volatile
    private var constructorRef: Constructor<ChargedItem>? = null

    override fun fromJson(reader: JsonReader): ChargedItem {
        var type: ChargedItem.Type? = null
        var name: String? = null
        var price: Int? = null
        var description: StringValue? = null
        // All bits start set. Bit 3 stands for description, the fourth constructor parameter, and
        // stays set unless that key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "type", "type", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "name", "name", reader)
                // A null for any of the three required keys fails immediately. An absent key fails
                // only after endObject, through missingProperty.
                2 -> price = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "price", "price", reader)
                3 -> {
                    // An explicit JSON null is stored as given and still clears the bit.
                    description = nullableStringValueAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 3).inv()
                    mask0 = mask0 and  0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: 1 shl 3 is 8, and clearing it from -1 gives 0xfffffff7. An object with
        // description takes the direct path. One without keeps mask0 at -1, so the defaulting
        // constructor sets description to its default.
        return if (mask0 == 0xfffffff7.toInt()) {
            ChargedItem(
                type = type ?: throw missingProperty("type", "type", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                price = price ?: throw missingProperty("price", "price", reader),
                description = description
            )
        } else {
            // The parameter list mirrors the constructor, followed by the int mask and the
            // DefaultConstructorMarker class that Kotlin adds for defaults.
            val constructorRef = this.constructorRef ?: ChargedItem::class.java.getDeclaredConstructor(
                    ChargedItem.Type::class.java, String::class.java, Int::class.javaPrimitiveType,
                    StringValue::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            constructorRef.newInstance(
                type ?: throw missingProperty("type", "type", reader),
                name ?: throw missingProperty("name", "name", reader),
                price ?: throw missingProperty("price", "price", reader),
                description,
                mask0,
                null // The default value for DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChargedItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("price")
        intAdapter.toJson(writer, value_.price)
        writer.name("description")
        nullableStringValueAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChargedItem)"
}

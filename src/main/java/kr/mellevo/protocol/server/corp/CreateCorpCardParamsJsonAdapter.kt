/*
 * Reads and writes CreateCorpCardParams as a JSON object with one optional card property, and
 * hands the nested value to the CreateCorpCardRequest adapter from Moshi. fromJson skips unknown
 * names and records in a mask whether card appeared, while toJson always writes the card name.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateCorpCardParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateCorpCardParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("card")

    private val nullableCreateCorpCardRequestAdapter: JsonAdapter<CreateCorpCardRequest?> =
        moshi.adapter(CreateCorpCardRequest::class.java, emptySet(), "card")

    @Volatile
    private var constructorRef: Constructor<CreateCorpCardParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CreateCorpCardParams)"

    override fun fromJson(reader: JsonReader): CreateCorpCardParams {
        var mask = -1
        var card: CreateCorpCardRequest? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    card = nullableCreateCorpCardRequestAdapter.fromJson(reader)
                    // Clearing bit 0 marks card as supplied, so an explicit JSON null is kept
                    // rather than replaced by the default.
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so card was present. For an empty object the mask
        // stays -1, and the reflective path lets the class apply its default.
        if (mask == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CreateCorpCardParams(
                card = card)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CreateCorpCardParams> =
                this.constructorRef ?: CreateCorpCardParams::class.java.getDeclaredConstructor(CreateCorpCardRequest::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // This is the defaults-constructor call: card, then the mask, whose set bit 0 asks for
            // card's default, then a null marker. The constructor is cached in constructorRef
            // after the first lookup.
            return localConstructor.newInstance(
                card,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateCorpCardParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card")
        nullableCreateCorpCardRequestAdapter.toJson(writer, value_.card)
        writer.endObject()
    }
}

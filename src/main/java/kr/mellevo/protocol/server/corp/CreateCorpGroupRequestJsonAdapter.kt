/*
 * Reads and writes CreateCorpGroupRequest as a JSON object with the keys "name", "cardId" and
 * "carCugIds", handing each value to an adapter obtained from Moshi. fromJson collects the fields
 * into locals and tracks absent optional keys in a bit mask. It then chooses between the direct
 * constructor and the cached default-argument constructor. toJson emits all three keys in a fixed
 * order.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue

@OptIn(ExperimentalStdlibApi::class)
class CreateCorpGroupRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateCorpGroupRequest>() {

    /**
     * The indices returned by selectName follow this order, so 0 is name, 1 is cardId and 2 is
     * carCugIds, and the when branches below depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "cardId", "carCugIds")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "name")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?>
            = moshi.adapter<StringValue?>(StringValue::class.java, emptySet(), "cardId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?>
            = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
                emptySet(), "carCugIds")

    override fun toString(): String = "GeneratedJsonAdapter(CreateCorpGroupRequest)"

    @Volatile
    private var constructorRef: Constructor<CreateCorpGroupRequest>? = null

    override fun fromJson(reader: JsonReader): CreateCorpGroupRequest {
        var name: String? = null
        var cardId: StringValue? = null
        var carCugIds: List<String>? = null
        // A set bit means the property was absent and its default value applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key is repeated, its later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // A present "name" holding JSON null fails here, while an absent "name" fails
                    // later through missingProperty.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    cardId = nullableStringValueAdapter.fromJson(reader)
                    // Bit 1 is cleared for cardId and bit 2 for carCugIds. Bit 0 belongs to name,
                    // which has no default, so it is never cleared.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    carCugIds = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 means both optional keys were present. For example, with only "name" and
        // "cardId" the mask is 0xfffffffb and bit 2 is still set. The default-argument constructor
        // is therefore used, and carCugIds takes its default null.
        if (mask0 == 0xfffffff9.toInt()) {
            return CreateCorpGroupRequest(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                cardId = cardId,
                carCugIds = carCugIds,
            )
        } else {
            val localConstructor: Constructor<CreateCorpGroupRequest> = this.constructorRef ?:
                CreateCorpGroupRequest::class.java.getDeclaredConstructor(String::class.java, StringValue::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                cardId,
                carCugIds,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateCorpGroupRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("cardId")
        nullableStringValueAdapter.toJson(writer, value_.cardId)
        writer.name("carCugIds")
        // Null values are passed to the writer unchanged, and Moshi's JsonWriter then leaves out
        // the pair unless serializeNulls is enabled.
        nullableListOfStringAdapter.toJson(writer, value_.carCugIds)
        writer.endObject()
    }
}

/*
 * Converts DeliveryDetail to and from a JSON object with Moshi. fromJson reads the five named
 * fields in any order and skips unknown names. It then builds the object in one of two ways: by a
 * direct constructor call when imageUrls appeared in the input, or otherwise through the reflected
 * defaults constructor cached in constructorRef. toJson writes all five fields in a fixed order.
 * Both directions share three delegate adapters, built once from the Moshi instance.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeliveryDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeliveryDetail>() {

    /**
     * The index of each name here is the number matched by fromJson's when branches, so the two
     * must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deliveredAt",
        "title",
        "description",
        "memo",
        "imageUrls",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "deliveredAt")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Built for List<String>; a JSON null here gives null, while the Long and String adapters'
     * nulls make fromJson throw unexpectedNull.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "imageUrls",
    )

    /**
     * Looked up the first time it is needed and then reused; if two threads race, each does the
     * lookup and either result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<DeliveryDetail>? = null

    override fun fromJson(reader: JsonReader): DeliveryDetail {
        var deliveredAt: Long? = null
        var title: String? = null
        var description: String? = null
        var memo: String? = null
        var imageUrls: List<String>? = null
        // Every bit starts set. Bit 4 (0x10) stands for imageUrls, the fifth constructor
        // parameter, and a set bit asks the defaults constructor to use that parameter's default.
        var mask = -1

        reader.apply {
            beginObject()
            // A repeated name overwrites the value read earlier.
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        deliveredAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveredAt", "deliveredAt", reader)
                    }

                    1 -> {
                        title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    }

                    2 -> {
                        description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                    }

                    3 -> {
                        memo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memo", "memo", reader)
                    }

                    4 -> {
                        imageUrls = nullableListOfStringAdapter.fromJson(reader)
                        // The bit is cleared even for an explicit JSON null, so that null is
                        // passed on instead of the default: -1 and 0xFFFFFFEF gives 0xFFFFFFEF.
                        mask = mask and 0xFFFFFFEF.toInt()
                    }

                    -1 -> {
                        // An unknown name is consumed together with its value.
                        skipName()
                        skipValue()
                    }
                }
            }
        }.endObject()
        // True only when imageUrls was present, since bit 4 is the only bit ever cleared; every
        // argument is then known and no reflection is needed.
        if (mask == 0xFFFFFFEF.toInt()) {
            return DeliveryDetail(
                deliveredAt = deliveredAt ?: throw Util.missingProperty("deliveredAt", "deliveredAt", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                memo = memo ?: throw Util.missingProperty("memo", "memo", reader),
                imageUrls = imageUrls,
            )
        }

        var constructor = constructorRef
        if (constructor == null) {
            constructor = DeliveryDetail::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        }

        // Reached when imageUrls was absent: mask stays -1, so imageUrls takes its default, and a
        // required field that was never seen still throws missingProperty.
        return constructor.newInstance(
            deliveredAt ?: throw Util.missingProperty("deliveredAt", "deliveredAt", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            description ?: throw Util.missingProperty("description", "description", reader),
            memo ?: throw Util.missingProperty("memo", "memo", reader),
            imageUrls,
            mask,
            /* DefaultConstructorMarker = */ null,
        )
    }

    /**
     * Writes every field, including a null imageUrls; a null DeliveryDetail itself throws, so
     * callers must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DeliveryDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            name("deliveredAt")
            longAdapter.toJson(writer, value_.deliveredAt)
            name("title")
            stringAdapter.toJson(writer, value_.title)
            name("description")
            stringAdapter.toJson(writer, value_.description)
            name("memo")
            stringAdapter.toJson(writer, value_.memo)
            name("imageUrls")
            nullableListOfStringAdapter.toJson(writer, value_.imageUrls)
        }.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryDetail)"
}

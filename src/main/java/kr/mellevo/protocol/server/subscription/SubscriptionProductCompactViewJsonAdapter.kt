/*
 * Converts SubscriptionProductCompactView to and from JSON objects with Moshi. Reading matches
 * keys against a fixed options table, skips unknown keys and requires the three strings. It then
 * calls the primary constructor, or, when benefitDescriptions never appeared, a cached
 * default-argument constructor found by reflection. Writing emits all four keys in a fixed order.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionProductCompactViewJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionProductCompactView>() {
    /**
     * The index order here fixes the when branches in fromJson: 0 is productId, 1 is name, 2 is
     * benefitTitle and 3 is benefitDescriptions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productId", "name", "benefitTitle", "benefitDescriptions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "productId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "benefitDescriptions")

    /**
     * Filled on the first use by fromJson, and volatile so the stored constructor is visible
     * across threads.
     */
    @Volatile
    private var constructorRef: Constructor<SubscriptionProductCompactView>? = null

    override fun fromJson(reader: JsonReader): SubscriptionProductCompactView {
        var productId: String? = null
        var name: String? = null
        var benefitTitle: String? = null
        var benefitDescriptions: List<String>? = null
        // Bit mask of defaulted parameters: it starts with all bits set, and bit 3 is cleared once
        // benefitDescriptions is read, even when its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required string fails here, while an absent key
                // fails later with missingProperty.
                0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
                    "productId", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                2 -> benefitTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("benefitTitle",
                    "benefitTitle", reader)
                3 -> {
                    benefitDescriptions = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // selectName returned -1 for an unrecognised key, so both its name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the list bit matters here: {"productId":"a","name":"b","benefitTitle":"c"} leaves
        // mask0 at -1 and takes the reflective path, while adding "benefitDescriptions":null gives
        // 0xfffffff7 and the direct call.
        if (mask0 == 0xfffffff7.toInt()) {
            return SubscriptionProductCompactView(
                productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                benefitTitle = benefitTitle ?: throw Util.missingProperty("benefitTitle", "benefitTitle", reader),
                benefitDescriptions = benefitDescriptions
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The signature is the four properties plus the int mask and a
                // DefaultConstructorMarker, which Kotlin adds for parameters that have defaults.
                localConstructor = SubscriptionProductCompactView::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // Bit 3 still set tells the constructor to use the default null for
            // benefitDescriptions, and the trailing null fills the marker slot.
            return localConstructor.newInstance(
                productId ?: throw Util.missingProperty("productId", "productId", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                benefitTitle ?: throw Util.missingProperty("benefitTitle", "benefitTitle", reader),
                benefitDescriptions,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionProductCompactView?) {
        // Null input is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("benefitTitle")
        stringAdapter.toJson(writer, value_.benefitTitle)
        writer.name("benefitDescriptions")
        nullableListOfStringAdapter.toJson(writer, value_.benefitDescriptions)
        writer.endObject()
    }

    override fun toString(): String = buildString(88) {
        append("GeneratedJsonAdapter(").append("SubscriptionProductCompactView").append(')')
    }
}

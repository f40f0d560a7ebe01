/*
 * Converts SubscriptionProductBenefitView to and from a JSON object with the keys title and
 * descriptions. fromJson requires a non-null title, accepts either null or a list for
 * descriptions, and skips unknown keys. When descriptions was present, the data class constructor
 * is called directly. When it was absent, a cached reflective constructor applies the default of
 * null. toJson writes both keys every time.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionProductBenefitViewJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionProductBenefitView>() {
    /**
     * Index 0 is title and index 1 is descriptions, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "descriptions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Built from a parameterized List<String> type so that each element is read as a String; the
     * result is stored without a null check, so JSON null gives null.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "descriptions")

    /**
     * Caches the synthetic default-argument constructor the first time descriptions is missing, so
     * later parses skip the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SubscriptionProductBenefitView>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionProductBenefitView)"

    override fun fromJson(reader: JsonReader): SubscriptionProductBenefitView {
        reader.beginObject()
        var title: String? = null
        var descriptions: List<String>? = null
        // All bits start set; only bit 1 (descriptions) can be cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Rejects JSON null for title; if the key is repeated, the last value is kept.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }
                1 -> {
                    descriptions = nullableListOfStringAdapter.fromJson(reader)
                    // 0xFFFFFFFD is -1 with bit 1 (value 2) cleared, which is -3. It marks
                    // descriptions as read even when its value was null.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // For example, {"title":"A"} leaves mask0 at -1 and takes the reflective branch, while
        // {"title":"A","descriptions":["x"]} gives -3 and calls the constructor directly.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            return SubscriptionProductBenefitView(
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    descriptions = descriptions
            )
        } else {
            // The synthetic constructor takes title, descriptions, the mask and a marker; with bit
            // 1 set, it ignores the null passed for descriptions and uses the declared default.
            val localConstructor: Constructor<SubscriptionProductBenefitView> =
                this.constructorRef ?:
                SubscriptionProductBenefitView::class.java.getDeclaredConstructor(String::class.java,
                        List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // A missing title throws before construction; the final null fills the marker parameter.
        return localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                descriptions,
                mask0,
                null
        )
        }
    }

    /**
     * Writes descriptions even when it is null, because the value goes to the nullable list
     * adapter without a check.
     */
    override fun toJson(writer: JsonWriter, value: SubscriptionProductBenefitView?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("descriptions")
        nullableListOfStringAdapter.toJson(writer, value.descriptions)

        writer.endObject()
    }
}

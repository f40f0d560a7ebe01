/*
 * Converts SubscriptionBenefitSectionView to and from JSON objects with Moshi. fromJson reads keys
 * through a fixed option table, passes each value to a per-type delegate adapter, and records in a
 * bit mask which optional fields appeared. When both optional fields were read, it calls the plain
 * constructor. Otherwise it calls the data class's defaults constructor, which is looked up once
 * by reflection and then cached. toJson writes all four keys in a fixed order, nulls included.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue

/**
 * ```
 * data class SubscriptionBenefitSectionView(
 *   val title: String,
 *   val subTitle: StringValue? = null,
 *   val detailUrl: String,
 *   val benefits: List<SubscriptionBenefitView>? = null
 * )
 * ```
 *
 */
class SubscriptionBenefitSectionViewJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionBenefitSectionView>() {
    /**
     * The key order fixes the indexes that selectName returns: 0 is title, 1 is subTitle, 2 is
     * detailUrl and 3 is benefits; any other key gives -1.
     */
    private val options = JsonReader.Options.of("title", "subTitle", "detailUrl", "benefits")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")
    private val nullableStringValueAdapter =
        moshi.adapter<StringValue?>(StringValue::class.java, emptySet(), "subTitle")
    private val nullableListOfSubscriptionBenefitViewAdapter =
        moshi.adapter<List<SubscriptionBenefitView>?>(
            Types.newParameterizedType(
                List::class.java,
                SubscriptionBenefitView::class.java
            ), emptySet(), "benefits")
    /**
     * Volatile so that a constructor cached by one thread is seen by other threads; two threads
     * that race here may both look it up, which only repeats the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<SubscriptionBenefitSectionView>? = null
    override fun toString(): String =
        "GeneratedJsonAdapter(SubscriptionBenefitSectionView)"
    override fun fromJson(reader: JsonReader): SubscriptionBenefitSectionView {
        // All bits set means every parameter takes its default; clearing bit 1 or bit 3 marks
        // subTitle or benefits as supplied.
        var mask0 = -1
        reader.beginObject()
        var title: String? = null
        var subTitle: StringValue? = null
        var detailUrl: String? = null
        var benefits: List<SubscriptionBenefitView>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so the fields after
                    // them still parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A required field rejects an explicit JSON null here; a missing key is caught
                    // later by missingProperty.
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title",
                        "title", reader)
                }
                1 -> {
                    subTitle = nullableStringValueAdapter.fromJson(reader)
                    // Clears bit 1 even when the JSON value is null, so an explicit null counts as
                    // supplied.
                    mask0 = mask0 and 0xfffffffdL.toInt()
                }
                2 -> {
                    detailUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("detailUrl",
                        "detailUrl", reader)
                }
                3 -> {
                    benefits = nullableListOfSubscriptionBenefitViewAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7L.toInt()
                }
            }
        }
        reader.endObject()

        // This is true only when both bits are cleared: -1 with 2 and 8 removed equals 0xfffffff5,
        // so no default is needed.
        if (mask0 == 0xfffffff5L.toInt()) {
            return SubscriptionBenefitSectionView(
                title ?: throw missingProperty("title", "title", reader),
                subTitle,
                detailUrl ?: throw missingProperty("detailUrl", "detailUrl", reader),
                benefits
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef
                ?: SubscriptionBenefitSectionView::class.java.getDeclaredConstructor(
                    String::class.java,
                    StringValue::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.java,
                    DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The trailing mask tells the constructor which arguments to replace with defaults;
            // for example, if only subTitle is present, bit 3 stays set and benefits takes its
            // default of null.
            return constructor.newInstance(
                title ?: throw missingProperty("title", "title", reader),
                subTitle,
                detailUrl ?: throw missingProperty("detailUrl", "detailUrl", reader),
                benefits,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionBenefitSectionView?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subTitle")
        nullableStringValueAdapter.toJson(writer, value_.subTitle)
        writer.name("detailUrl")
        stringAdapter.toJson(writer, value_.detailUrl)
        writer.name("benefits")
        nullableListOfSubscriptionBenefitViewAdapter.toJson(writer, value_.benefits)
        writer.endObject()
    }
}

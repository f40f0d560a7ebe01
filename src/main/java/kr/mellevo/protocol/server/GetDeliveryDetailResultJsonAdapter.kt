/*
 * Reads and writes GetDeliveryDetailResult as a JSON object with two keys, passing each value to
 * an adapter that Moshi supplies at construction. fromJson matches keys by their position in
 * options and records in a bit mask which defaulted fields appeared. It then chooses either the
 * plain constructor or a reflective default-argument constructor, which is cached in
 * constructorRef.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetDeliveryDetailResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetDeliveryDetailResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deliveryState",
            "deliveryDetails")

    private val deliveryStateAdapter: JsonAdapter<DeliveryState> =
            moshi.adapter(DeliveryState::class.java, emptySet(), "deliveryState")

    private val nullableListOfDeliveryDetailAdapter: JsonAdapter<List<DeliveryDetail>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
                    DeliveryDetail::class.java), emptySet(), "deliveryDetails")

    @Volatile
    private var constructorRef: Constructor<GetDeliveryDetailResult>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("GetDeliveryDetailResult").append(')')
    }

    override fun fromJson(reader: JsonReader): GetDeliveryDetailResult {
        var deliveryState: DeliveryState? = null
        var deliveryDetails: List<DeliveryDetail>? = null
        // Bit 1 (value 2) stands for deliveryDetails and is cleared when that key is read, so -1
        // means the key was absent and 0xfffffffd means it was present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for deliveryState throws here at once, before the
                    // missing-property check runs.
                    deliveryState = deliveryStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryState", "deliveryState", reader)
                }
                1 -> {
                    deliveryDetails = nullableListOfDeliveryDetailAdapter.fromJson(reader)
                    // The bit is cleared even when the value is an explicit null, so that null is
                    // kept instead of the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the mask is 0xfffffffd, every defaulted field was supplied. Otherwise, for example a
        // mask of -1 when deliveryDetails is absent, the synthetic constructor applies the
        // declared default.
        @Suppress("UNCHECKED_CAST") return if (mask0 == 0xfffffffd.toInt()) {
            GetDeliveryDetailResult(
                    deliveryState = deliveryState ?: throw Util.missingProperty("deliveryState", "deliveryState", reader),
                    deliveryDetails = deliveryDetails
            )
        } else {
            // The lookup result is stored in the volatile field, so later calls skip the
            // reflection.
            val localConstructor: Constructor<GetDeliveryDetailResult> = this.constructorRef ?:
                    GetDeliveryDetailResult::class.java.getDeclaredConstructor(DeliveryState::class.java,
                            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    deliveryState ?: throw Util.missingProperty("deliveryState", "deliveryState", reader),
                    deliveryDetails,
                    mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetDeliveryDetailResult?) {
        if (value_ == null) {
            // Null values are rejected, so callers that need to write null must wrap this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliveryState")
        deliveryStateAdapter.toJson(writer, value_.deliveryState)
        writer.name("deliveryDetails")
        nullableListOfDeliveryDetailAdapter.toJson(writer, value_.deliveryDetails)
        writer.endObject()
    }
}

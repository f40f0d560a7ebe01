/*
 * Converts GetSkypassEarnReservationItemsResult to and from JSON with Moshi, giving each property
 * to its own delegate adapter built once per instance. fromJson tracks which names actually
 * appeared in a bit mask. When both appear it calls the normal constructor. Otherwise it goes
 * through the default-arguments constructor so that missing properties keep their declared
 * defaults. toJson writes both names in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.StringValue
import java.lang.reflect.Constructor

class GetSkypassEarnReservationItemsResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetSkypassEarnReservationItemsResult>() {
    /**
     * The order of these names fixes the indices selectName returns, 0 for the list and 1 for the
     * token, which the when branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("skypassEarnReservationItems", "nextToken")

    private val nullableListOfSkypassEarnReservationItemAdapter: JsonAdapter<List<SkypassEarnReservationItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SkypassEarnReservationItem::class.java),
            emptySet(),
            "skypassEarnReservationItems"
        )

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
        moshi.adapter(StringValue::class.java, emptySet(), "nextToken")

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(")
        append("GetSkypassEarnReservationItemsResult")
        append(')')
    }

    @Volatile
    private var constructorRef: Constructor<GetSkypassEarnReservationItemsResult>? = null

    override fun fromJson(reader: JsonReader): GetSkypassEarnReservationItemsResult {
        var skypassEarnReservationItems: List<SkypassEarnReservationItem>? = null
        var nextToken: StringValue? = null

        // Bits cleared for each field that was read
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    skypassEarnReservationItems = nullableListOfSkypassEarnReservationItemAdapter.fromJson(reader)
                    // Clears bit 0 to record that the list was present, even if its JSON value was
                    // null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    nextToken = nullableStringValueAdapter.fromJson(reader)
                    // Clears bit 1 for nextToken, so a body with both names leaves mask0 at
                    // 0xfffffffc.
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

        // Both bits cleared means every property was supplied, so no defaults are needed and the
        // plain constructor is called.
        return if (mask0 == 0xfffffffc.toInt()) {
            GetSkypassEarnReservationItemsResult(
                skypassEarnReservationItems = skypassEarnReservationItems,
                nextToken = nextToken,
            )
        } else {
            // Kotlin's synthetic constructor takes an int mask in which set bits choose parameter
            // defaults. For example, with only nextToken present the mask is 0xfffffffd, bit 0 is
            // still set, and the list falls back to null.
            val localConstructor = this.constructorRef
                ?: GetSkypassEarnReservationItemsResult::class.java.getDeclaredConstructor(
                    List::class.java,
                    StringValue::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).let {
                    constructorRef = it
                    it
                }

            localConstructor.newInstance(
                skypassEarnReservationItems,
                nextToken,
                mask0,
                null
            )
        }
    }

    /**
     * Both names are always passed to the writer, and null values go through the nullable
     * adapters, which can emit null only because these adapters accept it.
     */
    override fun toJson(writer: JsonWriter, value_: GetSkypassEarnReservationItemsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("skypassEarnReservationItems")
        nullableListOfSkypassEarnReservationItemAdapter.toJson(writer, value_.skypassEarnReservationItems)
        writer.name("nextToken")
        nullableStringValueAdapter.toJson(writer, value_.nextToken)
        writer.endObject()
    }
}

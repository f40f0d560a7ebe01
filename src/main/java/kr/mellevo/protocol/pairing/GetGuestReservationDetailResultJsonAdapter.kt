/*
 * Converts GetGuestReservationDetailResult to and from a JSON object with the single key "detail".
 * fromJson tracks in a bitmask whether the key appeared. If it did, the value, possibly null, goes
 * to the primary constructor. If not, the reflective defaults constructor, cached after first use,
 * supplies the default. toJson always writes "detail".
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetGuestReservationDetailResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetGuestReservationDetailResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("detail")

    private val nullableGuestReservationDetailAdapter: JsonAdapter<GuestReservationDetail?> =
        moshi.adapter(GuestReservationDetail::class.java, emptySet(), "detail")

    /**
     * Looked up lazily on the first object lacking "detail"; volatile so the cached value is seen
     * across threads.
     */
    @Volatile
    private var constructorRef: Constructor<GetGuestReservationDetailResult>? = null

    override fun toString(): String = buildString(
        capacity = 53
    ) {
        append("GeneratedJsonAdapter(").append("GetGuestReservationDetailResult").append(')')
    }

    override fun fromJson(reader: JsonReader): GetGuestReservationDetailResult {
        var detail: GuestReservationDetail? = null
        // Each property found in the JSON clears its bit; set bits mean "use the default value"
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    detail = this.nullableGuestReservationDetailAdapter.fromJson(reader)
                    // Bit 0 is cleared even for "detail": null, so an explicit null is kept
                    // instead of being replaced by the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means "detail" was seen; for {} the mask stays -1 and the reflective path
        // below runs.
        if (mask0 == 0xfffffffe.toInt()) {
            return GetGuestReservationDetailResult(
                detail = detail
            )
        }
        // The defaults constructor takes the detail, the mask and a marker argument.
        val localConstructor: Constructor<GetGuestReservationDetailResult> = this.constructorRef
            ?: GetGuestReservationDetailResult::class.java.getDeclaredConstructor(
                GuestReservationDetail::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With bit 0 set, the detail argument is ignored and the constructor default is used; the
        // marker is always null.
        return localConstructor.newInstance(detail, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: GetGuestReservationDetailResult?) {
        if (value_ == null) {
            // Null is rejected; wrap with nullSafe() to write null values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detail")
        // A null detail is passed to the nullable adapter, which accepts it.
        this.nullableGuestReservationDetailAdapter.toJson(writer, value_.detail)
        writer.endObject()
    }
}

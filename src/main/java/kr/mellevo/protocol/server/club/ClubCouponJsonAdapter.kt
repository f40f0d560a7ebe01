/*
 * Converts ClubCoupon to and from a JSON object with Moshi. Reading puts each known key into a
 * nullable local and builds the coupon only after the object closes. Writing emits id and then
 * expiredAt. The String and Long delegate adapters are looked up once, at construction.
 */
package kr.mellevo.protocol.server.club

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ClubCouponJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClubCoupon>() {

    private val options = JsonReader.Options.of("id", "expiredAt")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "expiredAt")

    override fun fromJson(reader: JsonReader): ClubCoupon {
        var id: String? = null
        var expiredAt: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for id, 1 for expiredAt and -1 for any other key; a JSON null for
            // a known key throws.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> expiredAt = longAdapter.fromJson(reader) ?: throw unexpectedNull("expiredAt", "expiredAt", reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object throws missingProperty here; a repeated key keeps its last
        // value.
        return ClubCoupon(
            id = id ?: throw missingProperty("id", "id", reader),
            expiredAt = expiredAt ?: throw missingProperty("expiredAt", "expiredAt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClubCoupon?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("expiredAt")
        longAdapter.toJson(writer, value_.expiredAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClubCoupon)"
}

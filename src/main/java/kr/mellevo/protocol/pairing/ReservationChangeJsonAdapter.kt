/*
 * Converts ReservationChange to and from a JSON object with Moshi. fromJson matches each name
 * against options, reads the value with the adapter for that field, and records in a bit mask
 * which of the two defaulted fields were present. If both were present, the primary constructor is
 * called directly. Otherwise a reflective constructor, looked up once and cached in
 * constructorRef, receives the mask so Kotlin fills in the defaults. toJson writes the six fields
 * back in a fixed order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.Int64Value
import kr.mellevo.protocol.Interval
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "ReplaceJavaStaticMethodWithKotlinAnalog",
)
public class ReservationChangeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReservationChange>() {
    /**
     * selectName returns an index into this list (id=0 through expiresAt=5), and the branches in
     * fromJson rely on that order, so reordering the names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "reservationId",
        "interval", "type", "state", "expiresAt")

    /**
     * Shared by both id and reservationId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableIntervalAdapter: JsonAdapter<Interval?> =
            moshi.adapter(Interval::class.java, emptySet(), "interval")

    private val typeAdapter: JsonAdapter<ReservationChange.Type> =
            moshi.adapter(ReservationChange.Type::class.java, emptySet(), "type")

    private val stateAdapter: JsonAdapter<ReservationChange.State> =
            moshi.adapter(ReservationChange.State::class.java, emptySet(), "state")

    private val nullableInt64ValueAdapter: JsonAdapter<Int64Value?> =
            moshi.adapter(Int64Value::class.java, emptySet(), "expiresAt")

    @Volatile
    private var constructorRef: Constructor<ReservationChange>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ReservationChange").append(')')
    }

    override fun fromJson(reader: JsonReader): ReservationChange {
        var localId: String? = null
        var reservationId: String? = null
        var interval: Interval? = null
        var type: ReservationChange.Type? = null
        var state: ReservationChange.State? = null
        var expiresAt: Int64Value? = null
        // All bits start set, and a cleared bit means "supplied". Bit 2 (value 4) belongs to
        // interval and bit 5 (value 32) to expiresAt, matching their parameter positions.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped along with their values, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null throws here, while a missing id is caught after the loop by
                    // missingProperty.
                    localId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    reservationId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("reservationId", "reservationId", reader)
                }
                2 -> {
                    interval = nullableIntervalAdapter.fromJson(reader)
                    // A JSON null still counts as supplied and clears the bit, so it reaches the
                    // constructor as an explicit null.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                }
                4 -> {
                    state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                            "state", reader)
                }
                5 -> {
                    expiresAt = nullableInt64ValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffdb is all ones minus 4 and 32. Reading all six names takes the mask from -1 to
        // 0xfffffffb to 0xffffffdb, which matches. If expiresAt is absent, the mask stays
        // 0xfffffffb and the reflective path runs.
        if (mask0 == 0xffffffdb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ReservationChange(
                id = localId ?: throw Util.missingProperty("id", "id", reader),
                reservationId = reservationId ?: throw Util.missingProperty("reservationId",
                    "reservationId", reader),
                interval = interval,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                state = state ?: throw Util.missingProperty("state", "state", reader),
                expiresAt = expiresAt
            )
        } else {
            // Kotlin's default-argument constructor takes the six parameters, an Int mask and a
            // DefaultConstructorMarker, and applies the default wherever a bit is still set.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                    ReservationChange::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Interval::class.java, ReservationChange.Type::class.java,
                    ReservationChange.State::class.java, Int64Value::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The required fields are checked again here, and the trailing null fills the marker
            // slot.
            return localConstructor.newInstance(
                localId ?: throw Util.missingProperty("id", "id", reader),
                reservationId ?: throw Util.missingProperty("reservationId", "reservationId",
                        reader),
                interval,
                type ?: throw Util.missingProperty("type", "type", reader),
                state ?: throw Util.missingProperty("state", "state", reader),
                expiresAt,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReservationChange?) {
        if (value_ == null) {
            // Only non-null values are accepted; callers needing null support wrap the adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("reservationId")
        stringAdapter.toJson(writer, value_.reservationId)
        writer.name("interval")
        // A null interval or expiresAt goes to the nullable adapter, and whether it appears in the
        // output depends on the writer's serializeNulls setting.
        nullableIntervalAdapter.toJson(writer, value_.interval)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.name("expiresAt")
        nullableInt64ValueAdapter.toJson(writer, value_.expiresAt)
        writer.endObject()
    }
}

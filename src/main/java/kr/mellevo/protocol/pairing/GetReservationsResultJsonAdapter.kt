/*
 * Converts GetReservationsResult to and from JSON objects with the keys guestReservations,
 * ownerReservations and nextToken. Each value goes through a nullable adapter taken from the Moshi
 * instance at construction. fromJson records which keys appeared in a bit mask. If every key
 * appeared it calls the constructor directly; otherwise it reflectively calls a constructor that
 * takes the mask, so Kotlin defaults fill the missing fields. That constructor is looked up once
 * and cached in a volatile field. toJson always writes all three keys, including null values.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue

/** Generated JSON adapter for [GetReservationsResult] */
@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
)
public class GetReservationsResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetReservationsResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("guestReservations",
      "ownerReservations", "nextToken")

  private val nullableGuestReservationListAdapter: JsonAdapter<GuestReservationList?> =
      moshi.adapter(GuestReservationList::class.java, emptySet(), "guestReservations")

  private val nullableOwnerReservationListAdapter: JsonAdapter<OwnerReservationList?> =
      moshi.adapter(OwnerReservationList::class.java, emptySet(), "ownerReservations")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "nextToken")

  @Volatile
  private var constructorRef: Constructor<GetReservationsResult>? = null

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("GetReservationsResult").append(')') }

  public override fun fromJson(reader: JsonReader): GetReservationsResult {
    // Starts with every bit set, and reading key i clears bit i. Bits 0 to 2 all being clear means
    // each key was present.
    var mask0 = -1
    var guestReservations: GuestReservationList? = null
    var ownerReservations: OwnerReservationList? = null
    var nextToken: StringValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          guestReservations = nullableGuestReservationListAdapter.fromJson(reader)
          // Clears bit 0. An explicit JSON null still counts as present and simply yields null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          ownerReservations = nullableOwnerReservationListAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          nextToken = nullableStringValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops the value of any unrecognized key, so unknown fields are ignored rather than
          // causing a failure.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: input holding only nextToken clears bit 2, leaving 0xfffffffb. That differs from
    // 0xfffffff8, so the reflective path runs, and the set bits 0 and 1 make the constructor use
    // the defaults (null) for both lists.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GetReservationsResult(
          guestReservations = guestReservations,
          ownerReservations = ownerReservations,
          nextToken = nextToken
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<GetReservationsResult> = this.constructorRef ?:
        GetReservationsResult::class.java.getDeclaredConstructor(GuestReservationList::class.java,
        OwnerReservationList::class.java, StringValue::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    val `instance` = localConstructor.newInstance(
        guestReservations,
        ownerReservations,
        nextToken,
        mask0,
         /* DefaultConstructorMarker */ null
    )
    return `instance`
  }

  public override fun toJson(writer: JsonWriter, value_: GetReservationsResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("guestReservations")
    nullableGuestReservationListAdapter.toJson(writer, value_.guestReservations)
    writer.name("ownerReservations")
    nullableOwnerReservationListAdapter.toJson(writer, value_.ownerReservations)
    writer.name("nextToken")
    nullableStringValueAdapter.toJson(writer, value_.nextToken)
    writer.endObject()
  }
}

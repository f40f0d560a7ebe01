/*
 * Converts ExtendReservationResult to and from a JSON object, delegating each field to an adapter
 * taken from the given Moshi instance. fromJson accepts keys in any order and skips unknown ones.
 * It also records in a bit mask whether reservationChange appeared. When it did, the primary
 * constructor is called directly; otherwise the defaults constructor is found by reflection and
 * cached. toJson always writes both keys, even when reservationChange is null.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class ExtendReservationResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExtendReservationResult>() {
  /**
   * The key order fixes the indices selectName returns: 0 for reservationChange, 1 for
   * requestGuideMessage.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reservationChange",
      "requestGuideMessage")

  private val nullableReservationChangeAdapter:
      JsonAdapter<ReservationChange?> = moshi.adapter(ReservationChange::class.java,
      emptySet(), "reservationChange")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestGuideMessage")

  @Volatile
  private var constructorRef: Constructor<ExtendReservationResult>? = null

  public override fun fromJson(reader: JsonReader): ExtendReservationResult {
    var reservationChange: ReservationChange? = null
    var requestGuideMessage: String? = null
    // All bits set means every defaultable parameter is still missing; bit 0 stands for
    // reservationChange.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          reservationChange = nullableReservationChangeAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so it counts as present and is not
          // replaced by the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // A JSON null here throws at once, while a missing key only fails after the whole object
        // is read.
        1 -> requestGuideMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "requestGuideMessage", "requestGuideMessage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops only the key, so skipValue is needed to consume its value before the
          // next hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if reservationChange was read, mask0 is -1 with bit 0 cleared, equal to 0xfffffffe;
    // if it was absent, mask0 stays -1 and this branch is not taken.
    return if (mask0 == 0xfffffffe.toInt()) {
      ExtendReservationResult(
        reservationChange = reservationChange,
        requestGuideMessage = requestGuideMessage ?: throw Util.missingProperty("requestGuideMessage",
            "requestGuideMessage", reader)
      )
    } else {
      // The cached constructor is volatile, so threads see it once stored; concurrent first calls
      // may each look it up.
      val localConstructor: Constructor<ExtendReservationResult> =
          this.constructorRef ?:
          ExtendReservationResult::class.java.getDeclaredConstructor(ReservationChange::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // mask0 with bit 0 set tells the defaults constructor to use the null default; the final
      // null fills the marker parameter.
      localConstructor.newInstance(
          reservationChange,
          requestGuideMessage ?: throw Util.missingProperty("requestGuideMessage",
              "requestGuideMessage", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: ExtendReservationResult?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationChange")
    nullableReservationChangeAdapter.toJson(writer, value.reservationChange)
    writer.name("requestGuideMessage")
    stringAdapter.toJson(writer, value.requestGuideMessage)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ExtendReservationResult)"
}

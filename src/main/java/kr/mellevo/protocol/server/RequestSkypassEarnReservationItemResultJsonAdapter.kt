/*
 * Converts RequestSkypassEarnReservationItemResult to and from a JSON object with the keys
 * "skypassEarnReservationItem" and "message", passing each value to an adapter taken from the
 * supplied Moshi. fromJson reads the fields into locals and uses a bitmask to record whether the
 * defaulted item parameter was read. It then builds the object through the plain constructor, or
 * through a reflected defaults-aware constructor that it caches for later calls.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class RequestSkypassEarnReservationItemResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RequestSkypassEarnReservationItemResult>() {
  /**
   * The order of keys here sets the indexes that selectName returns below: 0 for the item and 1
   * for the message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("skypassEarnReservationItem",
      "message")

  private val nullableSkypassEarnReservationItemAdapter:
      JsonAdapter<SkypassEarnReservationItem?> = moshi.adapter(SkypassEarnReservationItem::class.java,
      emptySet(), "skypassEarnReservationItem")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  @Volatile
  private var constructorRef: Constructor<RequestSkypassEarnReservationItemResult>? = null

  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("RequestSkypassEarnReservationItemResult").append(')') }

  public override fun fromJson(reader: JsonReader): RequestSkypassEarnReservationItemResult {
    var skypassEarnReservationItem: SkypassEarnReservationItem? = null
    var message: String? = null
    // All bits start set, and a cleared bit marks a defaulted parameter that appeared in the
    // input; here that is only bit 0, for the item.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          skypassEarnReservationItem = nullableSkypassEarnReservationItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // An explicit JSON null for message fails here at once, while a missing key is caught only
        // after the object ends.
        1 -> message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message", "message",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality with 0xfffffffe means the item key was present, even if its value was null.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return RequestSkypassEarnReservationItemResult(
          skypassEarnReservationItem = skypassEarnReservationItem,
          message = message ?: throw missingProperty("message", "message", reader)
      )
    }
    // If the item key was absent, mask0 stays -1, and passing it with the marker argument makes
    // Kotlin apply the declared default for the item instead of the null local.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        RequestSkypassEarnReservationItemResult::class.java.getDeclaredConstructor(
        SkypassEarnReservationItem::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
        skypassEarnReservationItem,
        message ?: throw missingProperty("message", "message", reader),
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RequestSkypassEarnReservationItemResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are written for every value, and a null item is passed to its adapter like any
    // other value.
    writer.beginObject()
    writer.name("skypassEarnReservationItem")
    nullableSkypassEarnReservationItemAdapter.toJson(writer, value_.skypassEarnReservationItem)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}

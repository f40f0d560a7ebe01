/*
 * Converts GetReservationChatChannelParams to and from JSON, where both keys are optional and may
 * be null. While reading, a bit mask records which keys appeared. That mask decides whether the
 * plain constructor or Kotlin's synthetic defaults constructor builds the result. The defaults
 * constructor is looked up by reflection when first needed and kept for later calls.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GetReservationChatChannelParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetReservationChatChannelParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reservationId", "channelId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reservationId")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("GetReservationChatChannelParams").append(')') }

  public override fun fromJson(reader: JsonReader): GetReservationChatChannelParams {
    // Starts with every bit set. Bit 0 stands for reservationId and bit 1 for channelId, and a bit
    // is cleared when its key is read, even if its value is null.
    var mask0 = -1
    var reservationId: String? = null
    var channelId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          reservationId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          channelId = nullableStringAdapter.fromJson(reader)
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
    // Clearing both bits gives 0xfffffffc. With only reservationId present the mask is 0xfffffffe,
    // so bit 1 stays set and the defaults constructor fills channelId with its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      GetReservationChatChannelParams(
          reservationId = reservationId,
          channelId = channelId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GetReservationChatChannelParams> =
          this.constructorRef ?: GetReservationChatChannelParams::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which parameters take defaults, and the trailing null fills
      // the marker parameter.
      localConstructor.newInstance(
          reservationId,
          channelId,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GetReservationChatChannelParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationId")
    nullableStringAdapter.toJson(writer, value_.reservationId)
    writer.name("channelId")
    nullableStringAdapter.toJson(writer, value_.channelId)
    writer.endObject()
  }

  /**
   * Cached defaults constructor. It is volatile so a value stored by one thread is seen by others,
   * and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef:
      Constructor<GetReservationChatChannelParams>? = null
}

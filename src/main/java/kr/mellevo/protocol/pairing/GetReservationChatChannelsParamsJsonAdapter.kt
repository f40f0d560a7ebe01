/*
 * Converts GetReservationChatChannelsParams to and from a JSON object with the keys limit,
 * nextToken, order and states. Each value is read or written by its own adapter, which is obtained
 * from the Moshi instance when this adapter is built. Reading collects the fields into locals and
 * uses a bit mask to note which defaulted properties were seen. It then builds the object through
 * the primary constructor or through a defaults constructor that is found by reflection once and
 * cached. Writing emits the four keys in a fixed order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.StringValue

public class GetReservationChatChannelsParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetReservationChatChannelsParams>() {
  /**
   * Each name's position in this list is the case number that fromJson matches, so reordering the
   * names changes which branch handles each key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("limit", "nextToken", "order",
      "states")

  private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> =
      moshi.adapter(Int32Value::class.java, emptySet(), "limit")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "nextToken")

  private val channelOrderTypeAdapter: JsonAdapter<ChannelOrderType> =
      moshi.adapter(ChannelOrderType::class.java, emptySet(), "order")

  private val nullableListOfStateAdapter: JsonAdapter<List<Reservation.State>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Reservation.State::class.java),
      emptySet(), "states")

  /**
   * Filled the first time a defaulted key is absent and reused on later reads; volatile, so a
   * value stored by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<GetReservationChatChannelsParams>? = null

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("GetReservationChatChannelsParams").append(')')
  }

  public override fun fromJson(reader: JsonReader): GetReservationChatChannelsParams {
    var limit: Int32Value? = null
    var nextToken: StringValue? = null
    var order: ChannelOrderType? = null
    var states: List<Reservation.State>? = null
    // A cleared bit tells the synthetic constructor not to apply that property's default
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          limit = nullableInt32ValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          nextToken = nullableStringValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // order has no mask bit because it has no default. An explicit JSON null fails here at
        // once, while an absent key fails only after the whole object has been read.
        2 -> order = channelOrderTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order",
            "order", reader)
        3 -> {
          states = nullableListOfStateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Every defaulted property was present, so the primary constructor is enough
    if (mask0 == 0xfffffff4.toInt()) {
      return GetReservationChatChannelsParams(
        limit = limit,
        nextToken = nextToken,
        order = order ?: throw Util.missingProperty("order", "order", reader),
        states = states
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef
          ?: GetReservationChatChannelsParams::class.java.getDeclaredConstructor(Int32Value::class.java,
          StringValue::class.java, ChannelOrderType::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        limit,
        nextToken,
        order ?: throw Util.missingProperty("order", "order", reader),
        states,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GetReservationChatChannelsParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, and each property goes through the same
    // adapter that reads it.
    writer.beginObject()
    writer.name("limit")
    nullableInt32ValueAdapter.toJson(writer, value_.limit)
    writer.name("nextToken")
    nullableStringValueAdapter.toJson(writer, value_.nextToken)
    writer.name("order")
    channelOrderTypeAdapter.toJson(writer, value_.order)
    writer.name("states")
    nullableListOfStateAdapter.toJson(writer, value_.states)
    writer.endObject()
  }
}

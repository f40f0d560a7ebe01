/*
 * Converts ReservationPayment to and from a JSON object through Moshi, using one adapter per field
 * type that is fetched once when the adapter is built. fromJson matches each key by index against
 * a fixed list of names and collects the values into locals. It also records in a bit mask which
 * optional fields appeared. It then calls either the plain constructor or Kotlin's synthetic
 * defaults constructor, depending on that mask. toJson writes all six keys in declaration order.
 * The required fields id, type and state throw on an explicit JSON null or a missing key, while
 * absent optional fields take their declared defaults.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.lang.reflect.Constructor

import kr.mellevo.protocol.Int64Value

class ReservationPaymentJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationPayment>() {
  /**
   * The order of these names fixes the indices that selectName returns and that the when branches
   * in fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "chargedItems",
      "paidItems", "state", "expiresAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val typeAdapter: JsonAdapter<ReservationPayment.Type> =
      moshi.adapter(ReservationPayment.Type::class.java, emptySet(), "type")

  private val nullableListOfChargedItemAdapter: JsonAdapter<List<ChargedItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChargedItem::class.java), emptySet(),
      "chargedItems")

  private val nullableListOfPaidItemAdapter: JsonAdapter<List<PaidItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaidItem::class.java), emptySet(),
      "paidItems")

  private val stateAdapter: JsonAdapter<ReservationPayment.State> =
      moshi.adapter(ReservationPayment.State::class.java, emptySet(), "state")

  private val nullableInt64ValueAdapter: JsonAdapter<Int64Value?> =
      moshi.adapter(Int64Value::class.java, emptySet(), "expiresAt")

  @Volatile
  private var constructorRef: Constructor<ReservationPayment>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ReservationPayment)"

  override fun fromJson(reader: JsonReader): ReservationPayment {
    // A cleared bit marks an optional parameter that was read from the JSON
    var mask = -1
    var id: String? = null
    var type: ReservationPayment.Type? = null
    var chargedItems: List<ChargedItem>? = null
    var paidItems: List<PaidItem>? = null
    var state: ReservationPayment.State? = null
    var expiresAt: Int64Value? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field throws here, during the loop. A key that is
        // missing entirely is caught after the loop by missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> type = typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        2 -> {
          chargedItems = nullableListOfChargedItemAdapter.fromJson(reader)
          // Bit positions follow constructor parameter positions: chargedItems is parameter 2,
          // paidItems 3 and expiresAt 5. The bit is cleared even when the JSON value is null, so
          // an explicit null is passed on as given instead of being replaced by the default.
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          paidItems = nullableListOfPaidItemAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> state = stateAdapter.fromJson(reader) ?: throw unexpectedNull("state", "state", reader)
        5 -> {
          expiresAt = nullableInt64ValueAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the entire value, nested arrays and objects included, so reading
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Clearing bits 2, 3 and 5 from -1 removes 4, 8 and 32 (0x2c) from 0xffffffff, which leaves
    // 0xffffffd3. So this branch runs only when all three optional keys were present.
    if (mask == 0xffffffd3.toInt()) {
      // All optional parameters were read, so the constructor is called directly
      return ReservationPayment(
          id = id ?: throw missingProperty("id", "id", reader),
          type = type ?: throw missingProperty("type", "type", reader),
          chargedItems = chargedItems,
          paidItems = paidItems,
          state = state ?: throw missingProperty("state", "state", reader),
          expiresAt = expiresAt
      )
    }

    // Otherwise the synthetic defaults constructor fills in the missing ones
    val localConstructor: Constructor<ReservationPayment> = this.constructorRef
        ?: ReservationPayment::class.java.getDeclaredConstructor(String::class.java,
            ReservationPayment.Type::class.java, List::class.java, List::class.java,
            ReservationPayment.State::class.java, Int64Value::class.java, Int::class.javaPrimitiveType,
            DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The synthetic constructor takes the six values, then the mask, then a trailing marker passed
    // as null. For every set bit it ignores the passed value and uses that parameter's default.
    // For example, if only paidItems appeared, the mask is 0xfffffff7, so chargedItems and
    // expiresAt take their defaults.
    return localConstructor.newInstance(
        id ?: throw missingProperty("id", "id", reader),
        type ?: throw missingProperty("type", "type", reader),
        chargedItems,
        paidItems,
        state ?: throw missingProperty("state", "state", reader),
        expiresAt,
        mask,
        null
    )
  }

  /**
   * Keys are written in the same order as the constructor parameters. Null optional fields are
   * handed to their adapters rather than skipped here.
   */
  override fun toJson(writer: JsonWriter, value_: ReservationPayment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.name("type")
    typeAdapter.toJson(writer, value_.type)

    writer.name("chargedItems")
    nullableListOfChargedItemAdapter.toJson(writer, value_.chargedItems)

    writer.name("paidItems")
    nullableListOfPaidItemAdapter.toJson(writer, value_.paidItems)

    writer.name("state")
    stateAdapter.toJson(writer, value_.state)

    writer.name("expiresAt")
    nullableInt64ValueAdapter.toJson(writer, value_.expiresAt)

    writer.endObject()
  }
}

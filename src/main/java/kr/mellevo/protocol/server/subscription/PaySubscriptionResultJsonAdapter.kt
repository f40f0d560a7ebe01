/*
 * Converts PaySubscriptionResult to and from a JSON object whose only known key is "subscription",
 * handing the value to a SubscriptionView adapter taken from Moshi. While reading it tracks in a
 * bit mask whether the defaulted parameter appeared. If it did, the normal constructor is called.
 * If not, the synthetic defaults constructor is looked up once by reflection and reused, so the
 * data class applies its own default.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class PaySubscriptionResultJsonAdapter(moshi: Moshi) : JsonAdapter<PaySubscriptionResult>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("subscription")

  private val nullableSubscriptionViewAdapter:
      JsonAdapter<SubscriptionView?> =
      moshi.adapter<SubscriptionView?>(SubscriptionView::class.java, setOf(),
          "subscription")

  @Volatile
  private var constructorRef: Constructor<PaySubscriptionResult>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PaySubscriptionResult").append(')')
  }

  override fun fromJson(reader: JsonReader): PaySubscriptionResult {
    reader.beginObject()
    // Each cleared bit marks a defaulted parameter that was present in the JSON.
    var mask0 = -1
    var subscription: SubscriptionView? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          subscription = nullableSubscriptionViewAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With one parameter, 0xfffffffe means bit 0 was cleared, so "subscription" was read, even if
    // its value was an explicit null. For example, {} leaves the mask at -1 and takes the
    // reflective route.
    if (mask0 == 0xfffffffe.toInt()) {
      return PaySubscriptionResult(
          subscription = subscription
      )
    }
    // A defaulted parameter was missing, so go through the synthetic defaults constructor.
    val localConstructor: Constructor<PaySubscriptionResult> = this.constructorRef
        ?: PaySubscriptionResult::class.java.getDeclaredConstructor(SubscriptionView::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // Set bits in the mask tell the synthetic constructor to use defaults, and the trailing null
    // fills the marker parameter that only sets its signature apart.
    return localConstructor.newInstance(
        subscription,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaySubscriptionResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscription")
    nullableSubscriptionViewAdapter.toJson(writer, value_.subscription)
    writer.endObject()
  }
}

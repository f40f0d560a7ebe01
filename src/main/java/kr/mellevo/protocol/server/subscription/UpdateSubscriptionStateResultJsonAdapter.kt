/*
 * Reads and writes UpdateSubscriptionStateResult as JSON with Moshi. fromJson records in a bit
 * mask whether the subscription key appeared. If it did, fromJson calls the public constructor. If
 * it was absent, fromJson calls Kotlin's default-argument constructor by reflection so that the
 * declared default applies. That constructor is looked up once and then cached.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateSubscriptionStateResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateSubscriptionStateResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subscription")

  private val nullableSubscriptionViewAdapter: JsonAdapter<SubscriptionView?> =
      moshi.adapter(SubscriptionView::class.java, emptySet(), "subscription")

  /**
   * Volatile so that a constructor found by one thread is seen by other threads. A race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UpdateSubscriptionStateResult>? = null

  override fun toString() = "GeneratedJsonAdapter(UpdateSubscriptionStateResult)"

  override fun fromJson(reader: JsonReader): UpdateSubscriptionStateResult {
    var subscription: SubscriptionView? = null
    // -1 sets every bit, meaning every parameter still takes its default. Reading a key clears
    // that key's bit, which is bit 0 for subscription.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          subscription = nullableSubscriptionViewAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"subscription": null} clears bit 0, so mask becomes -2 and the direct constructor
    // gets null. An empty object {} leaves mask at -1, so the reflective path runs with bit 0 set
    // and the default is used.
    return if (mask0 == 0x00000001.inv()) {
      UpdateSubscriptionStateResult(
          subscription = subscription
      )
    } else {
      // Not every property was read: go through the synthetic defaults constructor.
      val localConstructor: Constructor<UpdateSubscriptionStateResult> = constructorRef
          ?: UpdateSubscriptionStateResult::class.java.getDeclaredConstructor(
              SubscriptionView::class.java,
              Int::class.java,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          subscription,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpdateSubscriptionStateResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscription")
    nullableSubscriptionViewAdapter.toJson(writer, value_.subscription)
    writer.endObject()
  }
}

/*
 * Converts PreviewSubscriptionBenefitViewResult to and from JSON, where benefits may be absent,
 * null or a list. While reading, a bitmask records whether the key appeared. When it did not, the
 * Kotlin default-arguments constructor is found by reflection and cached, so the class's own
 * default supplies the value. Writing always hands benefits to the list adapter, null included.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PreviewSubscriptionBenefitViewResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PreviewSubscriptionBenefitViewResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("benefits")

  /**
   * The list adapter is built from a parameterized List type so that elements go through the
   * SubscriptionProductBenefitView adapter.
   */
  private val nullableListOfSubscriptionProductBenefitViewAdapter:
      JsonAdapter<List<SubscriptionProductBenefitView>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SubscriptionProductBenefitView::class.java), emptySet(), "benefits")

  @Volatile
  private var constructorRef: Constructor<PreviewSubscriptionBenefitViewResult>? = null

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("PreviewSubscriptionBenefitViewResult").append(')')
  }

  override fun fromJson(reader: JsonReader): PreviewSubscriptionBenefitViewResult {
    var benefits: List<SubscriptionProductBenefitView>? = null
    // All bits set means "use default"; bit 0 belongs to benefits.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          benefits = nullableListOfSubscriptionProductBenefitViewAdapter.fromJson(reader)
          // Clears bit 0, giving -1 and 0xfffffffe = -2. An explicit null still counts as present.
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

    // When the key was seen, even with a null value, the plain constructor is used with no
    // reflection.
    if (mask0 == 0xfffffffe.toInt()) {
      return PreviewSubscriptionBenefitViewResult(
          benefits = benefits
      )
    }
    // Some properties were absent: use the synthetic defaults constructor
    val localConstructor: Constructor<PreviewSubscriptionBenefitViewResult> = this.constructorRef
        ?: PreviewSubscriptionBenefitViewResult::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // On this path mask0 is still -1, so the defaults constructor ignores the passed benefits and
    // applies the declared default, null. The trailing null fills the marker parameter.
    return localConstructor.newInstance(benefits, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: PreviewSubscriptionBenefitViewResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("benefits")
    // Whether a null list ends up in the output depends on the writer's null-serialization
    // setting.
    nullableListOfSubscriptionProductBenefitViewAdapter.toJson(writer, value_.benefits)
    writer.endObject()
  }
}

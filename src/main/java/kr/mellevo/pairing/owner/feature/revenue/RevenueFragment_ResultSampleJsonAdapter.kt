/*
 * Converts RevenueFragment.ResultSample to and from a JSON object with the single key "sample".
 * Because that property has a default value, decoding records in a bitmask whether the key was
 * seen. It then either calls the constructor directly or reflectively calls Kotlin's synthetic
 * defaults constructor, which it looks up once and caches.
 */
package kr.mellevo.pairing.owner.feature.revenue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class RevenueFragment_ResultSampleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RevenueFragment.ResultSample>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sample")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sample")

  @Volatile
  private var constructorRef: Constructor<RevenueFragment.ResultSample>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RevenueFragment.ResultSample)"

  override fun fromJson(reader: JsonReader): RevenueFragment.ResultSample {
    var sample: String? = null
    // All bits start set, meaning every defaulted parameter is still missing; bit 0 stands for
    // sample.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sample = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sample", "sample",
              reader)
          // Clears bit 0, so reading "sample" turns -1 into 0xfffffffe.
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
    // Example: {"sample":"x"} leaves mask0 at 0xfffffffe and takes the direct branch. {} leaves it
    // at -1, so the synthetic constructor gets a null sample with mask -1 and applies the default
    // "sample".
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RevenueFragment.ResultSample(
          sample = sample as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RevenueFragment.ResultSample> =
          this.constructorRef ?:
          RevenueFragment.ResultSample::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // The volatile field makes the cached constructor visible to other threads; racing
              // first calls just repeat the lookup.
              this.constructorRef = it
          }
      localConstructor.newInstance(
          sample,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RevenueFragment.ResultSample?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sample")
    stringAdapter.toJson(writer, value_.sample)
    writer.endObject()
  }
}

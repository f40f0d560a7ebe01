/*
 * Reads and writes GetCreditSummaryResult as a JSON object through Moshi, handing each field to an
 * adapter taken from the Moshi instance at construction. fromJson records in a bit mask which keys
 * appeared. When both appeared it calls the constructor directly; otherwise it calls the synthetic
 * defaults constructor through reflection and caches that constructor. toJson emits both names
 * even when their values are null.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.StringValue
import java.lang.reflect.Constructor

internal class GetCreditSummaryResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetCreditSummaryResult>() {
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("GetCreditSummaryResult").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("summaries", "nextToken")

  private val nullableListOfCreditSummaryAdapter: JsonAdapter<List<CreditSummary>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CreditSummary::class.java), emptySet(), "summaries")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "nextToken")

  /**
   * Volatile so that a constructor looked up on one thread is seen by others; a race between
   * threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GetCreditSummaryResult>? = null

  public override fun fromJson(reader: JsonReader): GetCreditSummaryResult {
    var summaries: List<CreditSummary>? = null
    var nextToken: StringValue? = null
    // Each set bit marks a parameter not yet read; the mask starts as all ones.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          summaries = nullableListOfCreditSummaryAdapter.fromJson(reader)
          // Clears bit 0 for summaries, while the nextToken branch clears bit 1.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          nextToken = nullableStringValueAdapter.fromJson(reader)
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
    // Seeing both keys clears bits 0 and 1 of -1, giving 0xfffffffc. Seeing only summaries leaves
    // 0xfffffffe, so this branch is skipped and the reflective path gives nextToken its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GetCreditSummaryResult(
          summaries = summaries,
          nextToken = nextToken
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GetCreditSummaryResult> = this.constructorRef ?:
          GetCreditSummaryResult::class.java.getDeclaredConstructor(List::class.java,StringValue::class.java,Int::class.javaPrimitiveType,Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The trailing null fills the marker parameter, and the set bits of mask0 tell the
      // constructor which arguments to replace with their defaults.
      return localConstructor.newInstance(summaries, nextToken, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GetCreditSummaryResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("summaries")
    nullableListOfCreditSummaryAdapter.toJson(writer, value_.summaries)
    writer.name("nextToken")
    nullableStringValueAdapter.toJson(writer, value_.nextToken)
    writer.endObject()
  }
}

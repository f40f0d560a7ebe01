/*
 * Converts GetNoticeResult to and from a JSON object keyed by "notice", handing the nested value
 * to Moshi's adapter for Notice. While reading, fromJson records in mask1 whether the key
 * appeared. It then calls the plain constructor, or, if the key was missing, a default-argument
 * constructor found by reflection and cached in constructorRef.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor
import kr.mellevo.protocol.server.Notice

class GetNoticeResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetNoticeResult>() {
  /**
   * selectName returns index 0 for "notice", and the when branch in fromJson relies on that
   * position.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("notice")
  private val nullableNoticeAdapter: JsonAdapter<Notice?> =
    moshi.adapter(Notice::class.java, emptySet<Annotation>(), "notice")

  /**
   * Filled on first use and shared across threads; two racing threads may both look it up, but
   * either stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<GetNoticeResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GetNoticeResult)"

  override fun fromJson(reader: JsonReader): GetNoticeResult {
    var notice: Notice? = null
    // A cleared bit marks a property read from JSON; set bits let the
    // synthetic constructor fill in the default value.
    var mask1: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped with their values, so extra server fields do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
          continue
        }

        0 -> {
          notice = nullableNoticeAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()

    // Example: {"notice": {...}} leaves mask1 at 0xfffffffe and takes this direct path; {} keeps
    // -1 and falls through to the reflective path.
    if (mask1 == 0xfffffffe.toInt()) {
      return GetNoticeResult(
        notice = notice
      )
    } else {
      val localConstructor = constructorRef ?:
        GetNoticeResult::class.java.getDeclaredConstructor(
          Notice::class.java,
          /* p2 */ Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
      return localConstructor.newInstance(
        notice, mask1,
        /* DefaultConstructorMarker */ null)
    }

  }

  override fun toJson(writer: JsonWriter, value_: GetNoticeResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notice")
    nullableNoticeAdapter.toJson(writer, value_.notice)
    writer.endObject()
  }
}

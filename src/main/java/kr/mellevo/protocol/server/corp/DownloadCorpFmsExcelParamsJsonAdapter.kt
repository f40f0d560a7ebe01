/*
 * Converts DownloadCorpFmsExcelParams to and from a JSON object with one optional "interval"
 * member, whose value Moshi's Interval adapter handles. While reading, a bitmask records whether
 * that member arrived. If it did, the primary constructor is used; if not, a reflective
 * default-argument constructor cached in constructorRef is used.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Interval

/** Generated [JsonAdapter] for [DownloadCorpFmsExcelParams]. */
class DownloadCorpFmsExcelParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DownloadCorpFmsExcelParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("interval")

  private val nullableIntervalAdapter: JsonAdapter<Interval?> =
      moshi.adapter(Interval::class.java, 
      emptySet(), "interval")

  /**
   * Looked up on the first read that lacks "interval"; concurrent first reads may each perform the
   * lookup and store an equal constructor here.
   */
  @Volatile
  private var constructorRef: Constructor<DownloadCorpFmsExcelParams>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DownloadCorpFmsExcelParams").append(')')
  }

  override fun fromJson(reader: JsonReader): DownloadCorpFmsExcelParams {
    var interval: Interval? = null
    // Bit 0 is cleared once "interval" has been read.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          interval = nullableIntervalAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        -1 -> { // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 0 cleared is -2. So a present "interval", even a JSON null, goes to the primary
    // constructor and keeps that null instead of the declared default.
    if (mask == 0xfffffffe.toInt()) {
      return DownloadCorpFmsExcelParams(
          interval = interval
      )
    }
    // Absent properties take the class's default values through its synthetic default constructor.
    val localConstructor: Constructor<DownloadCorpFmsExcelParams> = constructorRef
        ?: DownloadCorpFmsExcelParams::class.java.getDeclaredConstructor(
            Interval::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
    // Only reached with the mask still -1, whose set bit 0 makes the constructor ignore the passed
    // null and use the declared default for interval.
    return localConstructor.newInstance(interval, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: DownloadCorpFmsExcelParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("interval")
    nullableIntervalAdapter.toJson(writer, value_.interval)
    writer.endObject()
  }
}

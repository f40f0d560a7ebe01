/*
 * Moshi adapter for DailyTimeRange. dayOfWeek is required and must not be null, while hours is
 * optional and may be null; each is handled by Moshi's adapter for DayOfWeek or
 * List<LocalTimeRange>. Only hours has a default, so only its bit in the mask affects the choice
 * between the direct constructor and the cached default-argument constructor.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.LocalTimeRange

@Suppress("UNCHECKED_CAST", "LocalVariableName", "JSON_FORMAT_REDUNDANT_ESCAPE")
class DailyTimeRangeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyTimeRange>() {
  /**
   * selectName returns 0 for dayOfWeek, 1 for hours and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dayOfWeek",
      "hours")
  private val dayOfWeekAdapter: JsonAdapter<DayOfWeek> = moshi.adapter(DayOfWeek::class.java,
      emptySet(), "dayOfWeek")
  private val nullableListOfLocalTimeRangeAdapter: JsonAdapter<List<LocalTimeRange>?> = moshi.adapter(Types.newParameterizedType(List::class.java, LocalTimeRange::class.java),
      emptySet(), "hours")

  @Volatile
  private var constructorRef: Constructor<DailyTimeRange>? = null

  override fun toString(): String = "GeneratedJsonAdapter(DailyTimeRange)"

  override fun fromJson(reader: JsonReader): DailyTimeRange {
    var dayOfWeek: DayOfWeek? = null
    var hours: List<LocalTimeRange>? = null
    // Bit 1 tracks hours to match its parameter position; bit 0 is never cleared, because
    // dayOfWeek has no default and is always passed.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for dayOfWeek fails here with a JsonDataException that gives the reader's
          // path, whereas a null for hours is accepted.
          dayOfWeek = dayOfWeekAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dayOfWeek",
              "dayOfWeek", reader)
        }
        1 -> {
          hours = nullableListOfLocalTimeRangeAdapter.fromJson(reader)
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
    // mask0 is 0xfffffffd only if hours appeared; a missing dayOfWeek still fails in either branch
    // through missingProperty.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DailyTimeRange(
          dayOfWeek = dayOfWeek ?: throw Util.missingProperty("dayOfWeek", "dayOfWeek", reader),
          hours = hours
      )
    }
    // For JSON that holds only dayOfWeek, mask0 stays -1, so bit 1 tells the synthetic constructor
    // to use the default null for hours.
    val localConstructor = this.constructorRef ?:
        DailyTimeRange::class.java.getDeclaredConstructor(DayOfWeek::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // Call the synthetic constructor with default arguments
    return localConstructor.newInstance(
        dayOfWeek ?: throw Util.missingProperty("dayOfWeek", "dayOfWeek", reader),
        hours,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: DailyTimeRange?) {
    // A null top-level value fails with IllegalArgumentException; wrap the adapter with nullSafe()
    // to allow null.
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("dayOfWeek")
    dayOfWeekAdapter.toJson(writer, value_.dayOfWeek)
    // hours is always named; a null list is emitted only if the writer's serializeNulls setting
    // allows it.
    writer.name("hours")
    nullableListOfLocalTimeRangeAdapter.toJson(writer, value_.hours)
    writer.endObject()
  }
}

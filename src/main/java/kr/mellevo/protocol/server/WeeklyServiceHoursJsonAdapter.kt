/*
 * Converts WeeklyServiceHours to and from a JSON object with one key per weekday, passing each
 * day's value to a single LocalTimeRange adapter taken from the given Moshi. fromJson records in a
 * bit mask which days appeared, then picks the plain constructor when all seven did, or a cached
 * reflective constructor that fills absent days from their defaults.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.LocalTimeRange

public class WeeklyServiceHoursJsonAdapter(moshi: Moshi) : JsonAdapter<WeeklyServiceHours>() {
  /**
   * selectName returns indexes 0 to 6 in this order, and the when branches and mask bits depend on
   * it, so reordering the names means changing those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("monday", "tuesday", "wednesday",
      "thursday", "friday", "saturday", "sunday")

  private val nullableLocalTimeRangeAdapter: JsonAdapter<LocalTimeRange?> =
      moshi.adapter(LocalTimeRange::class.java, emptySet(), "monday")

  /**
   * Looked up on the first read that lacks a day and reused after that; concurrent first reads may
   * each look it up, and whichever is stored last is kept.
   */
  @Volatile
  private var constructorRef: Constructor<WeeklyServiceHours>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("WeeklyServiceHours").append(')') }

  override fun fromJson(reader: JsonReader): WeeklyServiceHours {
    return reader.run {
      // A cleared bit marks a property that was present in the JSON
      var mask0 = -1
      var monday: LocalTimeRange? = null
      var tuesday: LocalTimeRange? = null
      var wednesday: LocalTimeRange? = null
      var thursday: LocalTimeRange? = null
      var friday: LocalTimeRange? = null
      var saturday: LocalTimeRange? = null
      var sunday: LocalTimeRange? = null
      beginObject()
      while (hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            monday = nullableLocalTimeRangeAdapter.fromJson(reader)
            // Bit 0 stands for monday, up to bit 6 for sunday; a repeated key overwrites the
            // earlier value and leaves its bit cleared.
            mask0 = mask0 and 0xfffffffe.toInt()
          }
          1 -> {
            tuesday = nullableLocalTimeRangeAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
          2 -> {
            wednesday = nullableLocalTimeRangeAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
          }
          3 -> {
            thursday = nullableLocalTimeRangeAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
          }
          4 -> {
            friday = nullableLocalTimeRangeAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
          }
          5 -> {
            saturday = nullableLocalTimeRangeAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffdf.toInt()
          }
          6 -> {
            sunday = nullableLocalTimeRangeAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffbf.toInt()
          }
          -1 -> {
            // Unknown keys are skipped together with their values, so extra fields don't fail the
            // read.
            skipName()
            skipValue()
          }
        }
      }
      endObject()
      // Seven present keys clear exactly the low seven bits; with only monday and sunday read,
      // mask0 is 0xffffffbe, so the reflective branch runs.
      if (mask0 == 0xffffff80.toInt()) {
        return WeeklyServiceHours(monday, tuesday, wednesday, thursday,
            friday, saturday, sunday,
          )}
      else {
        // The int parameter takes the mask, whose set bits mark parameters that get their
        // defaults, and the trailing null fills the marker parameter.
        return (constructorRef ?:
            WeeklyServiceHours::class.java.getDeclaredConstructor(LocalTimeRange::class.java, LocalTimeRange::class.java, LocalTimeRange::class.java, LocalTimeRange::class.java, LocalTimeRange::class.java, LocalTimeRange::class.java, LocalTimeRange::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it })
            .newInstance(monday, tuesday, wednesday, thursday, friday,
            saturday, sunday, mask0,
            /* DefaultConstructorMarker */
            null)
      } }
  }

  override fun toJson(writer: JsonWriter, value: WeeklyServiceHours?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("monday")
      // Each day's key is written in fixed order, including those whose range is null.
      nullableLocalTimeRangeAdapter.toJson(writer, value.monday)
      name("tuesday")
      nullableLocalTimeRangeAdapter.toJson(writer, value.tuesday)
      name("wednesday")
      nullableLocalTimeRangeAdapter.toJson(writer, value.wednesday)
      name("thursday")
      nullableLocalTimeRangeAdapter.toJson(writer, value.thursday)
      name("friday")
      nullableLocalTimeRangeAdapter.toJson(writer, value.friday)
      name("saturday")
      nullableLocalTimeRangeAdapter.toJson(writer, value.saturday)
      name("sunday")
      nullableLocalTimeRangeAdapter.toJson(writer, value.sunday)
      endObject()
    }
  }
}

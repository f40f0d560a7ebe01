/*
 * Converts the end-ranges result to and from JSON. fromJson reads the one known key through the
 * list adapter, skips any other key, and notes in a bit mask whether the key appeared. The mask
 * then picks between the plain constructor and a reflective defaults constructor. toJson always
 * writes the key.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Interval

public class GetCarRentalProductAvailableEndRangesResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetCarRentalProductAvailableEndRangesResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("availableEndRanges")

  private val nullableListOfIntervalAdapter: JsonAdapter<List<Interval>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Interval::class.java), emptySet(), "availableEndRanges")

  @Volatile
  private var constructorRef: Constructor<GetCarRentalProductAvailableEndRangesResult>? = null

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("GetCarRentalProductAvailableEndRangesResult").append(')') }

  override fun fromJson(reader: JsonReader): GetCarRentalProductAvailableEndRangesResult {
    var availableEndRanges: List<Interval>? = null
    // All bits set means every parameter still needs its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          availableEndRanges = nullableListOfIntervalAdapter.fromJson(reader)
          // Cleared even when the JSON value is null, so an explicit null counts as supplied.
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
    // Only bit 0 cleared means the key was present, as in {"availableEndRanges":[]}, so the plain
    // constructor is enough.
    if (mask0 == 0xfffffffe.toInt()) {
      return GetCarRentalProductAvailableEndRangesResult(
        availableEndRanges = availableEndRanges
      )
    }
    // Reached when the key was absent, as in {}; the lookup is kept in constructorRef for later
    // calls.
    val localConstructor: Constructor<GetCarRentalProductAvailableEndRangesResult> =
        this.constructorRef ?:
        GetCarRentalProductAvailableEndRangesResult::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // Bit 0 still set tells this constructor to use the declared default for availableEndRanges.
    return localConstructor.newInstance(
        availableEndRanges,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetCarRentalProductAvailableEndRangesResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availableEndRanges")
    nullableListOfIntervalAdapter.toJson(writer, value_.availableEndRanges)
    writer.endObject()
  }
}

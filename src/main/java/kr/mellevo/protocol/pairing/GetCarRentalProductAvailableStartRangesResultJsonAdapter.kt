/*
 * Converts GetCarRentalProductAvailableStartRangesResult to and from a JSON object whose only key
 * is availableStartRanges. That key is read and written by a List<Interval> adapter obtained from
 * Moshi. fromJson tracks in a one-bit mask whether the key appeared. It then picks the plain
 * constructor or a cached reflective one that applies the property's default.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.Interval
import java.lang.reflect.Constructor

@Suppress("LongMethod")
internal class GetCarRentalProductAvailableStartRangesResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetCarRentalProductAvailableStartRangesResult>() {
  public override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("GetCarRentalProductAvailableStartRangesResult").append(
      ')') }

  private val options: JsonReader.Options = JsonReader.Options.of("availableStartRanges")

  private val nullableListOfIntervalAdapter: JsonAdapter<List<Interval>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Interval::class.java), emptySet(),
      "availableStartRanges")

  @Volatile
  private var constructorRef:
      Constructor<GetCarRentalProductAvailableStartRangesResult>? = null

  @Suppress("UNCHECKED_CAST")
  public override
      fun fromJson(reader: JsonReader): GetCarRentalProductAvailableStartRangesResult {
    var availableStartRanges: List<Interval>? = null
    // Bit 0 stays set while availableStartRanges is unread. Reading the key clears it, even when
    // the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          availableStartRanges = nullableListOfIntervalAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means the key was present, so its parsed value goes straight to the constructor.
    // When the key is absent the mask stays -1, and the defaults constructor substitutes the
    // declared default of null.
    if (mask0 == 0xfffffffe.toInt()) {
      return GetCarRentalProductAvailableStartRangesResult(
          availableStartRanges = availableStartRanges
      )
    } else {
      val localConstructor: Constructor<GetCarRentalProductAvailableStartRangesResult> =
          this.constructorRef ?:
          GetCarRentalProductAvailableStartRangesResult::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      return localConstructor.newInstance(
          availableStartRanges,
          mask0,
          null
      )
    }
  }

  public override
      fun toJson(writer: JsonWriter, value_: GetCarRentalProductAvailableStartRangesResult?) {
    if (value_ == null) {
      // Callers must wrap this adapter with nullSafe to write a null result, because it only
      // writes objects.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availableStartRanges")
    nullableListOfIntervalAdapter.toJson(writer, value_.availableStartRanges)
    writer.endObject()
  }
}

/*
 * Reads and writes GetInsuranceOptionsParams as a JSON object with Moshi. fromJson matches names
 * against the options list and records in mask0 which defaulted parameters were present. It then
 * calls the plain constructor, or, when a default is needed, a synthetic defaults constructor that
 * it finds by reflection and caches.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GetInsuranceOptionsParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetInsuranceOptionsParams>() {
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("GetInsuranceOptionsParams").append(')') }

  /**
   * The order here fixes the selectName results 0 and 1 used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("itinerary",
      "ignoreIntervalErrors")

  private val nullableItineraryAdapter: JsonAdapter<Itinerary?> =
      moshi.adapter(Itinerary::class.java, emptySet(), "itinerary")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "ignoreIntervalErrors")

  /**
   * Volatile lets a constructor cached on one thread be seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GetInsuranceOptionsParams>? = null

  public override fun fromJson(reader: JsonReader): GetInsuranceOptionsParams {
    var itinerary: Itinerary? = null
    var ignoreIntervalErrors: Boolean? = null
    // All bits set means every defaulted parameter still takes its default; bit 0 stands for
    // itinerary.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          itinerary = nullableItineraryAdapter.fromJson(reader)
          // Clearing bit 0 records that itinerary appeared, even with a JSON null, so that null
          // replaces the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // An explicit JSON null fails here at once; an absent key fails later as a missing
        // property.
        1 -> ignoreIntervalErrors = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ignoreIntervalErrors", "ignoreIntervalErrors", reader)
      }
    }
    reader.endObject()
    // Equals -2 only when bit 0 was cleared, so no default is needed and the plain constructor is
    // used.
    if (mask0 == 0xfffffffe.toInt()) {
      return GetInsuranceOptionsParams(
        itinerary = itinerary,
        ignoreIntervalErrors = ignoreIntervalErrors ?:
            throw Util.missingProperty("ignoreIntervalErrors", "ignoreIntervalErrors", reader)
      )
    }
    val localConstructorRef = constructorRef
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<GetInsuranceOptionsParams> = if (localConstructorRef == null) {
        // The synthetic constructor takes the values, the mask and a marker; with itinerary
        // absent, mask0 stays -1 and bit 0 makes it apply the default.
        GetInsuranceOptionsParams::class.java.getDeclaredConstructor(Itinerary::class.java,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    } else {
      localConstructorRef
    }
    return localConstructor.newInstance(
        itinerary,
        ignoreIntervalErrors ?:
            throw Util.missingProperty("ignoreIntervalErrors", "ignoreIntervalErrors", reader),
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetInsuranceOptionsParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itinerary")
    nullableItineraryAdapter.toJson(writer, value_.itinerary)
    writer.name("ignoreIntervalErrors")
    booleanAdapter.toJson(writer, value_.ignoreIntervalErrors)
    writer.endObject()
  }
}

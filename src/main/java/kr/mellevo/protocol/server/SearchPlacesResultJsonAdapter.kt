/*
 * Reads and writes SearchPlacesResult as a JSON object with the single key places, delegating the
 * list to a Moshi adapter for List<Place>. fromJson clears bit 0 of an inverted mask when places
 * is present. In that case it calls the primary constructor, and otherwise it calls the reflective
 * Kotlin defaults constructor cached in constructorRef.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SearchPlacesResultJsonAdapter(moshi: Moshi) : JsonAdapter<SearchPlacesResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("places")

  private val nullableListOfPlaceAdapter: JsonAdapter<List<Place>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Place::class.java), emptySet(),
      "places")

  @Volatile
  private var constructorRef: Constructor<SearchPlacesResult>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SearchPlacesResult").append(')') }

  override fun fromJson(reader: JsonReader): SearchPlacesResult {
    var places: List<Place>? = null
    // -1 has every bit set; bit 0 (value 1) tracks places and is cleared when that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          places = nullableListOfPlaceAdapter.fromJson(reader)
          // $mask is inverted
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
    // Example: {} keeps the mask at -1 and goes through the defaults constructor, which gives
    // places its default of null. {"places":null} yields 0xfffffffe and the direct call with null.
    // Both end with a null list.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SearchPlacesResult(
        places = places
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SearchPlacesResult> =
          this.constructorRef ?:
          SearchPlacesResult::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
        places,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SearchPlacesResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("places")
    // writer.name is called for places in every case, and a null list is handed to the list
    // adapter to write.
    nullableListOfPlaceAdapter.toJson(writer, value_.places)
    writer.endObject()
  }
}

/*
 * Reads and writes GetCurrentCarRentalViewsV2Result as a JSON object with the keys views and uuid.
 * fromJson collects both values and uses a bit mask to record whether views appeared. It then
 * calls the constructor directly, or, when views is absent, calls a cached reflective constructor
 * that applies the default. toJson writes both keys through the same per-field adapters.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

public class GetCurrentCarRentalViewsV2ResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetCurrentCarRentalViewsV2Result>() {
  private val options: JsonReader.Options = JsonReader.Options.of("views", "uuid")

  private val nullableListOfCarRentalViewV2Adapter:
      JsonAdapter<List<CarRentalViewV2>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CarRentalViewV2::class.java),
      emptySet(), "views")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  @Volatile
  private var constructorRef: Constructor<GetCurrentCarRentalViewsV2Result>? = null

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("GetCurrentCarRentalViewsV2Result").append(')') }

  public override fun fromJson(reader: JsonReader): GetCurrentCarRentalViewsV2Result {
    var views: List<CarRentalViewV2>? = null
    var uuid: String? = null
    // Every bit starts set, and bit 0 is cleared only when a views key is read, even if its value
    // is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other key, whose name and
      // value are then skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          views = nullableListOfCarRentalViewV2Adapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // A null uuid fails here at once, while a missing uuid fails only after the object ends.
        1 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
      }
    }
    reader.endObject()
    // A mask of 0xfffffffe means views was given, so the constructor runs directly; for
    // {"uuid":"a"} the mask stays -1 and the else branch runs.
    return if (mask0 == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST")
      GetCurrentCarRentalViewsV2Result(
        views = views,
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
      )
    } else {
      // This defaults-aware constructor takes the mask and a marker and leaves views at its
      // default null; it is looked up once and then reused from the volatile field.
      val localConstructor: Constructor<GetCurrentCarRentalViewsV2Result> =
          this.constructorRef ?: GetCurrentCarRentalViewsV2Result::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          views,
          uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GetCurrentCarRentalViewsV2Result?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("views")
    nullableListOfCarRentalViewV2Adapter.toJson(writer, value_.views)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.endObject()
  }
}

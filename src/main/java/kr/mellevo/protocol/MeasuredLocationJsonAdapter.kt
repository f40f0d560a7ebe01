/*
 * Converts MeasuredLocation to and from a JSON object with keys location and horizontalAccuracy,
 * handing each value to an adapter taken from the Moshi instance. Reading gathers the fields in a
 * loop over the names. It then builds the object directly, or, when location was absent, through
 * Kotlin's synthetic default-argument constructor, which is found once by reflection and cached.
 */
package kr.mellevo.protocol

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MeasuredLocationJsonAdapter(moshi: Moshi) : JsonAdapter<MeasuredLocation>() {

  /**
   * Position in this list is the index selectName returns below: 0 for location and 1 for
   * horizontalAccuracy.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "location",
      "horizontalAccuracy",
    )

  private val nullableLocationAdapter: JsonAdapter<Location?> =
    moshi.adapter(Location::class.java, emptySet(), "location")

  private val intAdapter: JsonAdapter<Int> =
    moshi.adapter(Int::class.java, emptySet(), "horizontalAccuracy")

  /**
   * Volatile so a constructor cached by one thread is visible to others; two first calls may both
   * look it up, and either one stores it.
   */
  @Volatile
  private var constructorRef: Constructor<MeasuredLocation>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MeasuredLocation)"

  override fun fromJson(reader: JsonReader): MeasuredLocation {
    // A cleared bit marks a defaulted parameter that was present in the JSON.
    var mask0 = -1
    var location: Location? = null
    var horizontalAccuracy: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          location = nullableLocationAdapter.fromJson(reader)
          // Clears bit 0; horizontalAccuracy gets no bit because it has no default and must be
          // present.
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }

        1 -> horizontalAccuracy = intAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("horizontalAccuracy", "horizontalAccuracy", reader)
      }
    }
    reader.endObject()
    // Equal only when location appeared, so every argument is known and the ordinary constructor
    // suffices; for example {"horizontalAccuracy":5} leaves mask0 at -1 and takes the else branch.
    if (mask0 == 0xFFFFFFFE.toInt()) {
      return MeasuredLocation(
        location = location,
        horizontalAccuracy = horizontalAccuracy ?: throw Util.missingProperty("horizontalAccuracy", "horizontalAccuracy", reader)
      )
    } else {
      val localConstructor = this.constructorRef ?:
          MeasuredLocation::class.java.getDeclaredConstructor(
              Location::class.java,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which parameters to default, and the trailing
      // null fills the marker slot.
      return localConstructor.newInstance(
          location,
          horizontalAccuracy ?: throw Util.missingProperty("horizontalAccuracy", "horizontalAccuracy", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MeasuredLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    nullableLocationAdapter.toJson(writer, value_.location)
    writer.name("horizontalAccuracy")
    intAdapter.toJson(writer, value_.horizontalAccuracy)
    writer.endObject()
  }
}

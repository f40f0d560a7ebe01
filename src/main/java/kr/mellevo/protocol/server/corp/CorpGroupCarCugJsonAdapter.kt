/*
 * Reads and writes CorpGroupCarCug as a JSON object with the keys corpGroupId, carCugId and car.
 * fromJson collects the three values in one pass and requires both strings to be present and
 * non-null. It also tracks in mask0 whether car was seen. If car was seen, the primary constructor
 * runs directly; otherwise the default-argument constructor is fetched reflectively, cached in
 * constructorRef, and told through the mask to apply car's default. toJson always writes all three
 * keys in that order.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.server.CarCompact

public class CorpGroupCarCugJsonAdapter(moshi: Moshi) : JsonAdapter<CorpGroupCarCug>() {
  private val options: JsonReader.Options = JsonReader.Options.of("corpGroupId", "carCugId", "car")

  /**
   * One adapter serves both corpGroupId and carCugId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "corpGroupId")

  private val nullableCarCompactAdapter: JsonAdapter<CarCompact?> =
      moshi.adapter(CarCompact::class.java, emptySet(), "car")

  @Volatile
  private var constructorRef: Constructor<CorpGroupCarCug>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CorpGroupCarCug)"

  override fun fromJson(reader: JsonReader): CorpGroupCarCug {
    reader.beginObject()
    var corpGroupId: String? = null
    var carCugId: String? = null
    var car: CarCompact? = null
    // Only bit 2, for car as the third parameter, is ever cleared. The bits for the two strings
    // stay set, but the synthetic constructor ignores them because those parameters have no
    // defaults.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          corpGroupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("corpGroupId",
              "corpGroupId", reader)
        }
        1 -> {
          // A JSON null throws immediately, while a key that never appears is reported after the
          // loop by missingProperty.
          carCugId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carCugId",
              "carCugId", reader)
        }
        2 -> {
          car = nullableCarCompactAdapter.fromJson(reader)
          // The bit is cleared even for a JSON null, so an explicit null is kept instead of the
          // default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: reading car gives -1 and ~4 = 0xfffffffb, which leads to the direct call. Without
    // car, the mask stays -1, and the reflective call fills car from its default.
    return if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are present, call the primary constructor directly
      @Suppress("UNCHECKED_CAST", "SENSELESS_COMPARISON")
      CorpGroupCarCug(
        corpGroupId = corpGroupId ?: throw Util.missingProperty("corpGroupId", "corpGroupId",
            reader),
        carCugId = carCugId ?: throw Util.missingProperty("carCugId", "carCugId", reader),
        car = car
      )
    } else {
      // Some parameters with defaults are absent: reflectively call the synthetic constructor,
      // whose mask argument marks which parameters take their default values
      @Suppress("UNCHECKED_CAST", "SENSELESS_COMPARISON")
      val localConstructor = constructorRef ?: CorpGroupCarCug::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          CarCompact::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also{ constructorRef = it }
      // A missing corpGroupId or carCugId throws before the reflective call; the trailing null
      // fills the marker parameter.
      localConstructor.newInstance(
          corpGroupId ?: throw Util.missingProperty("corpGroupId", "corpGroupId", reader),
          carCugId ?: throw Util.missingProperty("carCugId", "carCugId", reader),
          car,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws here, so nullable values need the adapter wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: CorpGroupCarCug?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("corpGroupId")
    stringAdapter.toJson(writer, value_.corpGroupId)
    writer.name("carCugId")
    stringAdapter.toJson(writer, value_.carCugId)
    writer.name("car")
    nullableCarCompactAdapter.toJson(writer, value_.car)
    writer.endObject()
  }
}

/*
 * Converts a Car to and from a JSON object with twelve keys, passing each value to an adapter for
 * its type taken from the given Moshi. The string fields, powerSource and state are required and
 * non-null, while owner, defaultImage, images, safetyOptions and additionalOptions are nullable
 * parameters that may have defaults. fromJson records in mask0 which of those five were read. It
 * then calls the plain constructor when all five were present, or else the Kotlin defaults
 * constructor, found by reflection once and cached in constructorRef. toJson emits all twelve keys
 * in the same order as options.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.ImageFileDTO
import kr.mellevo.protocol.server.Member

class CarJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Car>() {
  /**
   * The index of each name is what selectName returns and what the when branches in fromJson
   * match, so the names can't be reordered here alone.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "name",
    "carNumber",
    "owner",
    "defaultImage",
    "images",
    "seats",
    "safetyOptions",
    "additionalOptions",
    "fuelEfficiency",
    "powerSource",
    "state",
  )

  /**
   * This single String adapter serves all five string fields: id, name, carNumber, seats and
   * fuelEfficiency.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableMemberAdapter: JsonAdapter<Member?> = moshi.adapter(Member::class.java,
      emptySet(), "owner")

  private val nullableImageFileDTOAdapter: JsonAdapter<ImageFileDTO?> =
      moshi.adapter(ImageFileDTO::class.java, emptySet(), "defaultImage")

  private val nullableListOfImageFileDTOAdapter: JsonAdapter<List<ImageFileDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageFileDTO::class.java),
      emptySet(), "images")

  private val nullableListOfSafetyOptionAdapter: JsonAdapter<List<Car.SafetyOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Car.SafetyOption::class.java),
      emptySet(), "safetyOptions")

  private val nullableListOfAdditionalOptionAdapter: JsonAdapter<List<Car.AdditionalOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Car.AdditionalOption::class.java),
      emptySet(), "additionalOptions")

  private val powerSourceAdapter: JsonAdapter<Car.PowerSource> =
      moshi.adapter(Car.PowerSource::class.java, emptySet(), "powerSource")

  private val stateAdapter: JsonAdapter<Car.State> = moshi.adapter(Car.State::class.java,
      emptySet(), "state")

  /**
   * Stays null until a read misses one of the five defaulted fields; volatile so other threads see
   * the cached constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Car>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Car)"

  override fun fromJson(reader: JsonReader): Car {
    var id: String? = null
    var name: String? = null
    var carNumber: String? = null
    var owner: Member? = null
    var defaultImage: ImageFileDTO? = null
    var images: List<ImageFileDTO>? = null
    var seats: String? = null
    var safetyOptions: List<Car.SafetyOption>? = null
    var additionalOptions: List<Car.AdditionalOption>? = null
    var fuelEfficiency: String? = null
    var powerSource: Car.PowerSource? = null
    var state: Car.State? = null
    // Bit i stands for constructor parameter i; starting from -1 every bit is set, meaning no
    // defaulted parameter has been read yet.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Duplicate keys are not rejected; the last occurrence wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a required field throws unexpectedNull here, while a missing key is
          // caught only after the loop through missingProperty.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          carNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carNumber",
              "carNumber", reader)
        }
        3 -> {
          owner = nullableMemberAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null overrides the
          // parameter's default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          defaultImage = nullableImageFileDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          images = nullableListOfImageFileDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          seats = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seats", "seats",
              reader)
        }
        7 -> {
          safetyOptions = nullableListOfSafetyOptionAdapter.fromJson(reader)
          // Bit 6 belongs to seats, which is required and never clears a bit, so the masks jump
          // from 0xffffffdf to 0xffffff7f.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          additionalOptions = nullableListOfAdditionalOptionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          fuelEfficiency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "fuelEfficiency", "fuelEfficiency", reader)
        }
        10 -> {
          powerSource = powerSourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "powerSource", "powerSource", reader)
        }
        11 -> {
          state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
              reader)
        }
      }
    }
    reader.endObject()
    // 0xfffffe47 is -1 with bits 3, 4, 5, 7 and 8 cleared (0x8+0x10+0x20+0x80+0x100 = 0x1B8),
    // which is the state after all five nullable fields appeared.
    if (mask0 == 0xfffffe47.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Car(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        carNumber = carNumber ?: throw Util.missingProperty("carNumber", "carNumber", reader),
        owner = owner,
        defaultImage = defaultImage,
        images = images,
        seats = seats ?: throw Util.missingProperty("seats", "seats", reader),
        safetyOptions = safetyOptions,
        additionalOptions = additionalOptions,
        fuelEfficiency = fuelEfficiency ?: throw Util.missingProperty("fuelEfficiency",
            "fuelEfficiency", reader),
        powerSource = powerSource ?: throw Util.missingProperty("powerSource", "powerSource",
            reader),
        state = state ?: throw Util.missingProperty("state", "state", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Car> = this.constructorRef ?:
          Car::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Member::class.java, ImageFileDTO::class.java,
          List::class.java, String::class.java, List::class.java, List::class.java,
          String::class.java, Car.PowerSource::class.java, Car.State::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Set bits in mask0 tell the defaults constructor which parameters to replace with their
      // defaults. For example, JSON holding only owner and images among the five gives -1 & ~0x28
      // = 0xffffffd7, so defaultImage, safetyOptions and additionalOptions get defaults and the
      // nulls passed for them are ignored. The final null fills the marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          carNumber ?: throw Util.missingProperty("carNumber", "carNumber", reader),
          owner,
          defaultImage,
          images,
          seats ?: throw Util.missingProperty("seats", "seats", reader),
          safetyOptions,
          additionalOptions,
          fuelEfficiency ?: throw Util.missingProperty("fuelEfficiency", "fuelEfficiency", reader),
          powerSource ?: throw Util.missingProperty("powerSource", "powerSource", reader),
          state ?: throw Util.missingProperty("state", "state", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Nullable fields are handed to their adapters even when null, and the keys are written in the
   * same order as options.
   */
  override fun toJson(writer: JsonWriter, value: Car?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("carNumber")
    stringAdapter.toJson(writer, value.carNumber)
    writer.name("owner")
    nullableMemberAdapter.toJson(writer, value.owner)
    writer.name("defaultImage")
    nullableImageFileDTOAdapter.toJson(writer, value.defaultImage)
    writer.name("images")
    nullableListOfImageFileDTOAdapter.toJson(writer, value.images)
    writer.name("seats")
    stringAdapter.toJson(writer, value.seats)
    writer.name("safetyOptions")
    nullableListOfSafetyOptionAdapter.toJson(writer, value.safetyOptions)
    writer.name("additionalOptions")
    nullableListOfAdditionalOptionAdapter.toJson(writer, value.additionalOptions)
    writer.name("fuelEfficiency")
    stringAdapter.toJson(writer, value.fuelEfficiency)
    writer.name("powerSource")
    powerSourceAdapter.toJson(writer, value.powerSource)
    writer.name("state")
    stateAdapter.toJson(writer, value.state)
    writer.endObject()
  }
}

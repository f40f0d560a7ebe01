/*
 * Converts CarClassDetail to and from a JSON object through Moshi, handing each property to a
 * child adapter that is obtained once from the Moshi instance at construction. Reading collects
 * the fields into locals and tracks in a bit mask which defaulted parameters appeared. It then
 * calls either the plain constructor or a cached, reflectively found defaults constructor. Writing
 * emits all eleven properties in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [CarClassDetail].
 */
@Suppress("SpellCheckingInspection")
class CarClassDetailJsonAdapter(moshi: Moshi) : JsonAdapter<CarClassDetail>() {

  override fun toString(): String {
    return "GeneratedJsonAdapter(CarClassDetail)"
  }

  /** Options for reading the json fields. */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "name",
    "imageUrl",
    "detailImageUrls",
    "powerSource",
    "seats",
    "drivingFeePerKm",
    "safetyOptions",
    "additionalOptions",
    "attribute",
    "drivingFee"
  )

  /**
   * One String adapter serves id, name and imageUrl; the third argument names the property in
   * Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "id")
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "detailImageUrls")
  private val powerSourceAdapter: JsonAdapter<PowerSource> =
    moshi.adapter(PowerSource::class.java, emptySet(), "powerSource")
  /**
   * Shared by seats and drivingFeePerKm; unlike the nullable list adapters, a null result from it
   * is rejected in fromJson.
   */
  private val intAdapter: JsonAdapter<Int> =
    moshi.adapter(Int::class.java, emptySet(), "seats")
  private val nullableListOfCarClassSafetyOptionAdapter: JsonAdapter<List<CarClassSafetyOption>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, CarClassSafetyOption::class.java), emptySet(), "safetyOptions")
  private val nullableListOfCarClassAdditionalOptionAdapter: JsonAdapter<List<CarClassAdditionalOption>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, CarClassAdditionalOption::class.java), emptySet(), "additionalOptions")
  private val nullableListOfCarClassAttributeAdapter: JsonAdapter<List<CarClassAttribute>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, CarClassAttribute::class.java), emptySet(), "attribute")
  private val nullableDrivingFeeAdapter: JsonAdapter<DrivingFee?> =
    moshi.adapter(DrivingFee::class.java, emptySet(), "drivingFee")

  /**
   * Holds the defaults constructor after the first lookup; two threads may both look it up at
   * once, and either one stores an equivalent reference.
   */
  @Volatile private var constructorRef: Constructor<CarClassDetail>? = null

  /**
   * Expects the reader to be positioned at an object start, because beginObject throws otherwise.
   */
  override fun fromJson(reader: JsonReader): CarClassDetail? {
    reader.beginObject()
    // Starts with every bit set, and a set bit for a defaulted parameter tells the defaults
    // constructor to use that parameter's default. Reading detailImageUrls clears bit 3,
    // safetyOptions bit 7, additionalOptions bit 8, attribute bit 9 and drivingFee bit 10.
    var mask = -1
    var id: String? = null
    var name: String? = null
    var imageUrl: String? = null
    var detailImageUrls: List<String>? = null
    var powerSource: PowerSource? = null
    var seats: Int? = null
    var drivingFeePerKm: Int? = null
    var safetyOptions: List<CarClassSafetyOption>? = null
    var additionalOptions: List<CarClassAdditionalOption>? = null
    var attribute: List<CarClassAttribute>? = null
    var drivingFee: DrivingFee? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a required property fails here with unexpectedNull, while an absent
          // key fails later with missingProperty.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
        }
        3 -> {
          detailImageUrls = nullableListOfStringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit JSON null replaces
          // the default instead of falling back to it.
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          powerSource = powerSourceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("powerSource", "powerSource", reader)
        }
        5 -> {
          seats = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seats", "seats", reader)
        }
        6 -> {
          drivingFeePerKm = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drivingFeePerKm", "drivingFeePerKm", reader)
        }
        7 -> {
          safetyOptions = nullableListOfCarClassSafetyOptionAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          additionalOptions = nullableListOfCarClassAdditionalOptionAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          attribute = nullableListOfCarClassAttributeAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          drivingFee = nullableDrivingFeeAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed along with their values, so reading continues at the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff877 is -1 with bits 3, 7, 8, 9 and 10 cleared (0x788 removed), meaning all five
    // defaulted properties were present. For example, JSON without drivingFee leaves bit 10 set,
    // which gives 0xfffffc77, so the reflective path runs.
    if (mask == 0xfffff877.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CarClassDetail(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        detailImageUrls = detailImageUrls,
        powerSource = powerSource ?: throw Util.missingProperty("powerSource", "powerSource", reader),
        seats = seats ?: throw Util.missingProperty("seats", "seats", reader),
        drivingFeePerKm = drivingFeePerKm ?: throw Util.missingProperty("drivingFeePerKm", "drivingFeePerKm", reader),
        safetyOptions = safetyOptions,
        additionalOptions = additionalOptions,
        attribute = attribute,
        drivingFee = drivingFee
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: CarClassDetail::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        String::class.java,
        List::class.java,
        PowerSource::class.java,
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        List::class.java,
        List::class.java,
        List::class.java,
        DrivingFee::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      // The trailing Int is the mask, and the final null fills the DefaultConstructorMarker slot.
      // The required values are evaluated as arguments first, so a missing one throws before
      // newInstance is called.
      return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        name ?: throw Util.missingProperty("name", "name", reader),
        imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        detailImageUrls,
        powerSource ?: throw Util.missingProperty("powerSource", "powerSource", reader),
        seats ?: throw Util.missingProperty("seats", "seats", reader),
        drivingFeePerKm ?: throw Util.missingProperty("drivingFeePerKm", "drivingFeePerKm", reader),
        safetyOptions,
        additionalOptions,
        attribute,
        drivingFee,
        mask,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Rejects null input instead of writing a JSON null; wrapping this adapter with nullSafe handles
   * null before this method is reached.
   */
  override fun toJson(writer: JsonWriter, value_: CarClassDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    // Nullable properties are always named here; whether a null value keeps its name in the output
    // depends on the writer's serializeNulls setting.
    writer.name("detailImageUrls")
    nullableListOfStringAdapter.toJson(writer, value_.detailImageUrls)
    writer.name("powerSource")
    powerSourceAdapter.toJson(writer, value_.powerSource)
    writer.name("seats")
    intAdapter.toJson(writer, value_.seats)
    writer.name("drivingFeePerKm")
    intAdapter.toJson(writer, value_.drivingFeePerKm)
    writer.name("safetyOptions")
    nullableListOfCarClassSafetyOptionAdapter.toJson(writer, value_.safetyOptions)
    writer.name("additionalOptions")
    nullableListOfCarClassAdditionalOptionAdapter.toJson(writer, value_.additionalOptions)
    writer.name("attribute")
    nullableListOfCarClassAttributeAdapter.toJson(writer, value_.attribute)
    writer.name("drivingFee")
    nullableDrivingFeeAdapter.toJson(writer, value_.drivingFee)
    writer.endObject()
  }
}

/*
 * Converts CarDetail objects to and from JSON objects with Moshi. fromJson reads keys in any order
 * and matches each one against the options table by its index. It holds each decoded value in a
 * local variable. Required fields that arrive as JSON null fail at once, while required fields
 * that never appear fail only after the object closes. A bitmask records which of the four
 * nullable fields (imageUrls, safetyOptions, additionalOptions, drivingFee) were seen, and it
 * picks between a plain constructor call and a reflective call to the defaults constructor, which
 * is cached in constructorRef. toJson writes all seventeen properties back in a fixed order
 * through the same per-type adapters.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarDetail>() {
  /**
   * The key order here is the contract with fromJson: selectName returns the position of the
   * matched key, so 0 is id and 16 is drivingFee, and inserting or reordering a name shifts the
   * meaning of every branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "carNumber",
      "rentalBaseFee", "rentalBaseMinute", "drivingFeePerKm", "imageUrl", "imageUrls", "blogUrl",
      "brand", "grade", "fuel", "gearType", "seats", "safetyOptions", "additionalOptions",
      "drivingFee")

  /**
   * One String adapter serves every non-null String property; the trailing name is only the first
   * property that uses it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Int::class.java is the primitive int class, and this one adapter is shared by rentalBaseFee,
   * rentalBaseMinute, drivingFeePerKm and seats.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "rentalBaseFee")

  /**
   * Types.newParameterizedType builds List<String> so Moshi can resolve an element adapter; a null
   * result from this adapter is stored as it is, because imageUrls is nullable.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "imageUrls")

  /**
   * The same parameterized-list pattern applies here and in the next adapter, with the option
   * classes as element types; both may yield null.
   */
  private val nullableListOfCarClassSafetyOptionAdapter: JsonAdapter<List<CarClassSafetyOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CarClassSafetyOption::class.java),
      emptySet(), "safetyOptions")

  private val nullableListOfCarClassAdditionalOptionAdapter:
      JsonAdapter<List<CarClassAdditionalOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CarClassAdditionalOption::class.java), emptySet(), "additionalOptions")

  private val nullableDrivingFeeAdapter: JsonAdapter<DrivingFee?> =
      moshi.adapter(DrivingFee::class.java, emptySet(), "drivingFee")

  @Volatile
  private var constructorRef: Constructor<CarDetail>? = null

  override fun fromJson(reader: JsonReader): CarDetail {
    // A null local means the key has not been seen; for required fields null is never a decoded
    // value, because an explicit JSON null throws inside the loop.
    var id: String? = null
    var name: String? = null
    var carNumber: String? = null
    var rentalBaseFee: Int? = null
    var rentalBaseMinute: Int? = null
    var drivingFeePerKm: Int? = null
    var imageUrl: String? = null
    var imageUrls: List<String>? = null
    var blogUrl: String? = null
    var brand: String? = null
    var grade: String? = null
    var fuel: String? = null
    var gearType: String? = null
    var seats: Int? = null
    var safetyOptions: List<CarClassSafetyOption>? = null
    var additionalOptions: List<CarClassAdditionalOption>? = null
    var drivingFee: DrivingFee? = null
    // All bits start set; bit n stands for constructor parameter n, and a set bit asks the
    // defaults constructor to use that parameter's default, so each nullable field clears its bit
    // once read, even when its JSON value is null.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is decoded twice, and the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit null for a required field throws unexpectedNull here; an absent key is
        // reported later through missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> carNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carNumber",
            "carNumber", reader)
        3 -> rentalBaseFee = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rentalBaseFee",
            "rentalBaseFee", reader)
        4 -> rentalBaseMinute = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rentalBaseMinute",
            "rentalBaseMinute", reader)
        5 -> drivingFeePerKm = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drivingFeePerKm",
            "drivingFeePerKm", reader)
        6 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "imageUrl", reader)
        7 -> {
          imageUrls = nullableListOfStringAdapter.fromJson(reader)
          // Clears bit 7 (0x80), matching imageUrls as the eighth constructor parameter.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> blogUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blogUrl",
            "blogUrl", reader)
        9 -> brand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand", "brand",
            reader)
        10 -> grade = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("grade", "grade",
            reader)
        11 -> fuel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fuel", "fuel",
            reader)
        12 -> gearType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gearType",
            "gearType", reader)
        13 -> seats = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seats", "seats",
            reader)
        14 -> {
          safetyOptions = nullableListOfCarClassSafetyOptionAdapter.fromJson(reader)
          // Clears bit 14 (0x4000), matching safetyOptions as the fifteenth parameter.
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          additionalOptions = nullableListOfCarClassAdditionalOptionAdapter.fromJson(reader)
          // Clears bit 15 (0x8000) for additionalOptions.
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          drivingFee = nullableDrivingFeeAdapter.fromJson(reader)
          // Clears bit 16 (0x10000) for drivingFee.
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well moves the reader to the next name, so an unknown key is
          // ignored whether its value is a scalar or a nested structure.
          reader.skipValue()
        }
      }
    }
    // The object is closed before validation, so absent required fields are detected only after
    // every key has been consumed.
    reader.endObject()
    // 0xfffe3f7f is -1 with bits 7, 14, 15 and 16 cleared, which means all four nullable fields
    // were present. For example, a payload without drivingFee leaves bit 16 set, so mask0 is
    // 0xffff3f7f and the reflective branch runs, letting CarDetail's own default for drivingFee
    // apply.
    if (mask0 == 0xfffe3f7f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CarDetail(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          carNumber = carNumber ?: throw Util.missingProperty("carNumber", "carNumber", reader),
          rentalBaseFee = rentalBaseFee ?: throw Util.missingProperty("rentalBaseFee",
              "rentalBaseFee", reader),
          rentalBaseMinute = rentalBaseMinute ?: throw Util.missingProperty("rentalBaseMinute",
              "rentalBaseMinute", reader),
          drivingFeePerKm = drivingFeePerKm ?: throw Util.missingProperty("drivingFeePerKm",
              "drivingFeePerKm", reader),
          imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
          blogUrl = blogUrl ?: throw Util.missingProperty("blogUrl", "blogUrl", reader),
          brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
          grade = grade ?: throw Util.missingProperty("grade", "grade", reader),
          fuel = fuel ?: throw Util.missingProperty("fuel", "fuel", reader),
          gearType = gearType ?: throw Util.missingProperty("gearType", "gearType", reader),
          seats = seats ?: throw Util.missingProperty("seats", "seats", reader),
          imageUrls = imageUrls,
          safetyOptions = safetyOptions,
          additionalOptions = additionalOptions,
          drivingFee = drivingFee
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          CarDetail::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.java, Int::class.java, Int::class.java, String::class.java,
          List::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.java,
          List::class.java, List::class.java, DrivingFee::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow declaration order, with mask0 and a null marker appended; a required
      // field missing from the JSON still throws before the call is made.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          carNumber ?: throw Util.missingProperty("carNumber", "carNumber", reader),
          rentalBaseFee ?: throw Util.missingProperty("rentalBaseFee", "rentalBaseFee", reader),
          rentalBaseMinute ?: throw Util.missingProperty("rentalBaseMinute", "rentalBaseMinute",
              reader),
          drivingFeePerKm ?: throw Util.missingProperty("drivingFeePerKm", "drivingFeePerKm",
              reader),
          imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
          imageUrls,
          blogUrl ?: throw Util.missingProperty("blogUrl", "blogUrl", reader),
          brand ?: throw Util.missingProperty("brand", "brand", reader),
          grade ?: throw Util.missingProperty("grade", "grade", reader),
          fuel ?: throw Util.missingProperty("fuel", "fuel", reader),
          gearType ?: throw Util.missingProperty("gearType", "gearType", reader),
          seats ?: throw Util.missingProperty("seats", "seats", reader),
          safetyOptions,
          additionalOptions,
          drivingFee,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property, the nullable ones included, in the same order as options; each nullable
   * value is handed to its adapter unchanged, null or not.
   */
  override fun toJson(writer: JsonWriter, value_: CarDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("carNumber")
    stringAdapter.toJson(writer, value_.carNumber)
    writer.name("rentalBaseFee")
    intAdapter.toJson(writer, value_.rentalBaseFee)
    writer.name("rentalBaseMinute")
    intAdapter.toJson(writer, value_.rentalBaseMinute)
    writer.name("drivingFeePerKm")
    intAdapter.toJson(writer, value_.drivingFeePerKm)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("imageUrls")
    nullableListOfStringAdapter.toJson(writer, value_.imageUrls)
    writer.name("blogUrl")
    stringAdapter.toJson(writer, value_.blogUrl)
    writer.name("brand")
    stringAdapter.toJson(writer, value_.brand)
    writer.name("grade")
    stringAdapter.toJson(writer, value_.grade)
    writer.name("fuel")
    stringAdapter.toJson(writer, value_.fuel)
    writer.name("gearType")
    stringAdapter.toJson(writer, value_.gearType)
    writer.name("seats")
    intAdapter.toJson(writer, value_.seats)
    writer.name("safetyOptions")
    nullableListOfCarClassSafetyOptionAdapter.toJson(writer, value_.safetyOptions)
    writer.name("additionalOptions")
    nullableListOfCarClassAdditionalOptionAdapter.toJson(writer, value_.additionalOptions)
    writer.name("drivingFee")
    nullableDrivingFeeAdapter.toJson(writer, value_.drivingFee)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming CarDetail; 38 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CarDetail").append(')') }
}

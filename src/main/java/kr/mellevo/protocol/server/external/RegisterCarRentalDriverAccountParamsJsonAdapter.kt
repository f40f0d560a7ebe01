/*
 * Converts RegisterCarRentalDriverAccountParams to and from a JSON object with five named fields.
 * fromJson records in a bitmask which optional driver fields appeared. When both appeared, it
 * calls the primary constructor directly. Otherwise it uses a reflected constructor that fills in
 * defaults, looked up once and cached in constructorRef. toJson always writes the fields in a
 * fixed order: the three strings, then the two drivers.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "DEPRECATION", "unused", "NewApi")
public class RegisterCarRentalDriverAccountParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegisterCarRentalDriverAccountParams>() {
  /**
   * The position of each name here is the index that selectName returns and that the when branches
   * in fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("carRentalId", "email", "authCi", "driver",
      "additionalDriver")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "carRentalId")

  /**
   * A single adapter serves both driver and additionalDriver, and it accepts JSON null as a null
   * DriverId.
   */
  private val nullableDriverIdAdapter: JsonAdapter<DriverId?> =
      moshi.adapter(DriverId::class.java, emptySet(), "driver")

  /**
   * Volatile so a constructor cached by one thread is visible to others. Threads that race here
   * just look up the same constructor twice.
   */
  @Volatile
  private var constructorRef: Constructor<RegisterCarRentalDriverAccountParams>? = null

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(")
      append("RegisterCarRentalDriverAccountParams")
      append(')')
  }

  override fun fromJson(reader: JsonReader): RegisterCarRentalDriverAccountParams {
    var carRentalId: String? = null
    var email: String? = null
    var authCi: String? = null
    var driver: DriverId? = null
    var additionalDriver: DriverId? = null
    // A set bit means the parameter at that position should take its default. Starting from all
    // ones, only bits 3 and 4, for driver and additionalDriver, ever get cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required string fails at once, while a missing field is
        // caught after the loop by missingProperty.
        0 -> carRentalId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("carRentalId",
            "carRentalId", reader)
        1 -> email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email",
            reader)
        2 -> authCi = stringAdapter.fromJson(reader) ?: throw unexpectedNull("authCi", "authCi",
            reader)
        3 -> {
          driver = nullableDriverIdAdapter.fromJson(reader)
          // Clearing bit 3 (0x8) marks driver as supplied, even when the supplied value was JSON
          // null.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          additionalDriver = nullableDriverIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe7 is all ones with bits 3 and 4 cleared, meaning both optional fields appeared. If
    // only driver appeared, mask0 is 0xfffffff7, and the else branch runs so that additionalDriver
    // gets its default.
    if (mask0 == 0xffffffe7.toInt()) {
      return RegisterCarRentalDriverAccountParams(
        carRentalId = carRentalId ?: throw missingProperty("carRentalId", "carRentalId", reader),
        email = email ?: throw missingProperty("email", "email", reader),
        authCi = authCi ?: throw missingProperty("authCi", "authCi", reader),
        driver = driver,
        additionalDriver = additionalDriver
      )
    } else {
      // This constructor takes the five values plus the mask and a marker, and uses the mask bits
      // to pick which parameters get defaults.
      val localConstructor: Constructor<RegisterCarRentalDriverAccountParams> =
          this.constructorRef ?:
          RegisterCarRentalDriverAccountParams::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, DriverId::class.java, DriverId::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          carRentalId ?: throw missingProperty("carRentalId", "carRentalId", reader),
          email ?: throw missingProperty("email", "email", reader),
          authCi ?: throw missingProperty("authCi", "authCi", reader),
          driver,
          additionalDriver,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RegisterCarRentalDriverAccountParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carRentalId")
    stringAdapter.toJson(writer, value_.carRentalId)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("authCi")
    stringAdapter.toJson(writer, value_.authCi)
    writer.name("driver")
    nullableDriverIdAdapter.toJson(writer, value_.driver)
    writer.name("additionalDriver")
    nullableDriverIdAdapter.toJson(writer, value_.additionalDriver)
    writer.endObject()
  }
}

/*
 * Converts GetAddressResult to and from JSON objects with the keys "location" and "serviceTypes",
 * and hands each value to a Moshi adapter for its own type. fromJson skips unknown keys and clears
 * one mask bit for each known key it reads. When both keys appeared, it calls the constructor
 * directly. Otherwise it calls the defaults constructor, which it finds by reflection once and
 * caches in constructorRef. toJson writes both keys in a fixed order, including when their values
 * are null.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.AddressedLocation
import kr.mellevo.protocol.ServiceType
import java.lang.reflect.Constructor

/**
 * A generated `JsonAdapter` for [GetAddressResult].
 */
public class GetAddressResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetAddressResult>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("location", "serviceTypes")

  private val nullableAddressedLocationAdapter: JsonAdapter<AddressedLocation?> =
    moshi.adapter(AddressedLocation::class.java, emptySet(), "location")

  /**
   * Requested with the parameterized type List<ServiceType> so that Moshi reads each element with
   * the ServiceType adapter; the raw List class alone would not tell it the element type.
   */
  private val nullableListOfServiceTypeAdapter: JsonAdapter<List<ServiceType>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java,
            ServiceType::class.java), emptySet(), "serviceTypes")

  @Volatile
  private var constructorRef: Constructor<GetAddressResult>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GetAddressResult").append(')')
  }

  override fun fromJson(reader: JsonReader): GetAddressResult {
    var mask0 = -1
    var location: AddressedLocation? = null
    var serviceTypes: List<ServiceType>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          location = nullableAddressedLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          serviceTypes = nullableListOfServiceTypeAdapter.fromJson(reader)
          // Bit 1 stands for serviceTypes, matching its index 1 in options.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with both keys present the mask is -1 & 0xfffffffe & 0xfffffffd = 0xfffffffc; with
    // only "location" present it is 0xfffffffe, which sends control to the reflective path so that
    // serviceTypes gets its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GetAddressResult(
          location = location,
          serviceTypes = serviceTypes
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<GetAddressResult> = this.constructorRef ?: GetAddressResult::class.java.getDeclaredConstructor(AddressedLocation::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The arguments follow the declared parameter order, then the mask, then a null marker; for
      // each set mask bit, the constructor ignores the value passed in and uses that parameter's
      // default.
      return localConstructor.newInstance(
          location,
          serviceTypes,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetAddressResult?) {
    if (value_ == null) {
      // A null GetAddressResult can be written only through nullSafe(), which stops the null
      // before it reaches this method.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    nullableAddressedLocationAdapter.toJson(writer, value_.location)

    writer.name("serviceTypes")
    nullableListOfServiceTypeAdapter.toJson(writer, value_.serviceTypes)

    writer.endObject()
  }

}

/*
 * Converts ReturnCarRentalParams to and from a JSON object with carRentalId and returnedAt keys,
 * using Moshi's String adapter and an Int64Value adapter for the values. fromJson requires a
 * non-null carRentalId and marks in a bit mask whether returnedAt appeared. That mask picks either
 * the plain constructor or Kotlin's default-arguments constructor, which is found once by
 * reflection and kept in constructorRef. Keys outside the two options are skipped.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.Int64Value

class ReturnCarRentalParamsJsonAdapter(moshi: Moshi) :
        JsonAdapter<ReturnCarRentalParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("carRentalId", "returnedAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "carRentalId")

    private val nullableInt64ValueAdapter: JsonAdapter<Int64Value?> = moshi.adapter(Int64Value::class.java, emptySet(), "returnedAt")

    @Volatile
    private var constructorRef: Constructor<ReturnCarRentalParams>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReturnCarRentalParams)"
    }

    override fun fromJson(reader: JsonReader):
            ReturnCarRentalParams {
        var mask0: Int = -1
        var carRentalId: String? = null
        var returnedAt: Int64Value? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
              0 -> {
                  carRentalId = stringAdapter.fromJson(reader)
                  // A JSON null fails here at once with unexpectedNull, while an absent key fails
                  // only after the loop, with missingProperty.
                  if (carRentalId == null) {
                      throw Util.unexpectedNull("carRentalId", "carRentalId",
                              reader)
                  }
              }
              1 -> {
                  returnedAt = nullableInt64ValueAdapter.fromJson(reader)

                  // returnedAt is constructor parameter 1, so bit 1 is cleared; carRentalId has no
                  // default and never touches the mask.
                  mask0 = mask0 and 0xfffffffd.toInt()
              }
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
            }
        }

        reader.endObject()

        // Example: {"carRentalId":"a","returnedAt":null} gives mask -3 and the plain constructor;
        // without returnedAt the mask stays at -1, and the reflective constructor fills in
        // returnedAt's null default.
        if (mask0 == 0xfffffffd.toInt()) {
            return ReturnCarRentalParams(
              carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", reader),
              returnedAt = returnedAt,
            )
        } else {
            val constructor = constructorRef ?: ReturnCarRentalParams::class.java.getDeclaredConstructor(
                String::class.java,
                Int64Value::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // The arguments must follow the signature looked up above: the two properties, then
            // the mask, then the marker.
            return constructor.newInstance(
              carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", reader),
              returnedAt,
              mask0,
              /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReturnCarRentalParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("carRentalId")
        stringAdapter.toJson(writer, value_.carRentalId)

        // Both names are always written, and a null returnedAt is passed to its adapter.
        writer.name("returnedAt")
        nullableInt64ValueAdapter.toJson(writer, value_.returnedAt)

        writer.endObject()
    }
}

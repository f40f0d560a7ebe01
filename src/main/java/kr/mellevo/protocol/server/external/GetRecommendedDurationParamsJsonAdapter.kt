/*
 * Reads and writes GetRecommendedDurationParams as a JSON object with the keys startPoint and
 * endPoint, using one RentalLocation adapter for both. While reading, a bit mask records which
 * keys appeared. If both appeared, the plain constructor is used; otherwise a reflective
 * constructor fills in defaults and is looked up once, then cached.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.RentalLocation
import java.lang.reflect.Constructor

class GetRecommendedDurationParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetRecommendedDurationParams>() {
    /**
     * The key order matters: selectName returns 0 for startPoint and 1 for endPoint, matching the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startPoint", "endPoint")

    private val nullableRentalLocationAdapter: JsonAdapter<RentalLocation?> =
      moshi.adapter(RentalLocation::class.java, emptySet(), "startPoint")

    /**
     * Volatile so a constructor cached by one thread is seen by the others; a race between threads
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetRecommendedDurationParams>? = null

    override fun fromJson(reader: JsonReader): GetRecommendedDurationParams {
        var startPoint: RentalLocation? = null
        var endPoint: RentalLocation? = null
        // A set bit means that parameter is still missing; -1 starts with every bit set, and each
        // key that is read clears its own bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    startPoint = nullableRentalLocationAdapter.fromJson(reader)
                    // -2 clears bit 0, so -1 and -2 gives -2.
                    mask0 = mask0 and 4294967294L.toInt()
                }
                1 -> {
                    endPoint = nullableRentalLocationAdapter.fromJson(reader)
                    // -3 clears bit 1, so after both keys -2 and -3 gives -4.
                    mask0 = mask0 and 4294967293L.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both bits were cleared; an explicit JSON null still counts as present and is
        // not replaced by a default.
        if (mask0 == 4294967292L.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GetRecommendedDurationParams(startPoint, endPoint)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GetRecommendedDurationParams> =
              this.constructorRef ?: GetRecommendedDurationParams::class.java.getDeclaredConstructor(
                  RentalLocation::class.java, RentalLocation::class.java, Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER
              ).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with their defaults, and
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(startPoint, endPoint, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetRecommendedDurationParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startPoint")
        nullableRentalLocationAdapter.toJson(writer, value_.startPoint)
        writer.name("endPoint")
        nullableRentalLocationAdapter.toJson(writer, value_.endPoint)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetRecommendedDurationParams)"
  }

/*
 * Converts ReservationPhoto objects to and from JSON through Moshi. fromJson matches keys against
 * a fixed option table and passes each value to a per-field adapter. It then builds the result
 * with the primary constructor, or, when images is absent, with a reflectively found defaults
 * constructor cached in constructorRef. toJson writes all three fields in a fixed order.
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

class ReservationPhotoJsonAdapter(
        moshi: Moshi
): JsonAdapter<ReservationPhoto>() {
    /**
     * The order here sets the indices selectName returns: 0 for reservationId, 1 for type, 2 for
     * images, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reservationId",
            "type", "images")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "reservationId")
    private val typeAdapter: JsonAdapter<ReservationPhoto.Type> =
        moshi.adapter<ReservationPhoto.Type>(ReservationPhoto.Type::class.java, emptySet(), "type")
    private val nullableListOfImageFileDTOAdapter: JsonAdapter<List<ImageFileDTO>?> =
            moshi.adapter<List<ImageFileDTO>?>(Types.newParameterizedType(List::class.java,
            ImageFileDTO::class.java), emptySet(), "images")

    /**
     * Looked up once and reused; Volatile lets other threads see the cached constructor, and a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ReservationPhoto>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ReservationPhoto").append(')')
    }

    override fun fromJson(reader: JsonReader): ReservationPhoto {
        reader.beginObject()
        var reservationId: String? = null
        var type: ReservationPhoto.Type? = null
        var images: List<ImageFileDTO>? = null
        // Each set bit marks a constructor parameter that should take its default; starting at -1
        // assumes all defaults until a field is read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reservationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId", "reservationId", reader)
                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> {
                    images = nullableListOfImageFileDTOAdapter.fromJson(reader)
                    // Clears bit 2 (value 4), the images parameter, so -1 becomes -5; this happens
                    // even when the JSON value is null.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals -5 only when images was present, so no default is needed and the primary
        // constructor is used.
        if (mask0 == 0xFFFFFFFB.toInt()) {
            return ReservationPhoto(reservationId = reservationId ?: throw Util.missingProperty("reservationId", "reservationId", reader), type = type ?: throw Util.missingProperty("type", "type", reader), images = images)
        } else {
            // "images" was absent: let the synthetic defaults constructor fill it in from the bit mask
            var constructorRef: Constructor<ReservationPhoto>? = this.constructorRef
            if (constructorRef == null) {
                constructorRef = ReservationPhoto::class.java.getDeclaredConstructor(String::class.java,
                        ReservationPhoto.Type::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // With bit 2 still set, the mask makes this constructor use the images default of
            // null; the trailing null fills the marker parameter.
            return constructorRef!!.newInstance(
                    reservationId ?: throw Util.missingProperty("reservationId", "reservationId", reader),
                    type ?: throw Util.missingProperty("type", "type", reader),
                    images,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReservationPhoto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reservationId")
        stringAdapter.toJson(writer, value_.reservationId)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("images")
        nullableListOfImageFileDTOAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}

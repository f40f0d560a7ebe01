/*
 * Converts CorpReservation objects, a car name and number plus a list of CorpReservationDetail
 * entries, to and from JSON with Moshi. The list adapter is requested from Moshi for a List of
 * CorpReservationDetail, so each entry goes through the detail adapter's rules. fromJson reads
 * keys in any order, and which constructor it calls depends on whether the list key was present.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.lang.reflect.Constructor

class CorpReservationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CorpReservation>() {

    /**
     * Indices 0 to 2 in this list must match the branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "carName",
        "carNumber",
        "corpReservationDetails"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "carName")

    /**
     * The list is nullable, so a JSON null is stored as null rather than rejected, unlike the two
     * string fields.
     */
    private val nullableListOfCorpReservationDetailAdapter =
        moshi.adapter<List<CorpReservationDetail>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                CorpReservationDetail::class.java
            ),
            emptySet(),
            "corpReservationDetails"
        )

    @Volatile
    private var constructorRef: Constructor<CorpReservation>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CorpReservation)"

    override fun fromJson(reader: JsonReader): CorpReservation {
        var carName: String? = null
        var carNumber: String? = null
        var corpReservationDetails: List<CorpReservationDetail>? = null
        // Bit 2 stands for corpReservationDetails, the third constructor parameter, and it is
        // cleared only when that key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    carName = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("carName", "carName", reader)
                }

                1 -> {
                    carNumber = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("carNumber", "carNumber", reader)
                }

                2 -> {
                    corpReservationDetails = nullableListOfCorpReservationDetailAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffb means bit 2 was cleared, so the list key appeared (even as null) and the
        // plain constructor gets every argument. If the key was absent, mask0 stays -1, and the
        // reflective constructor sees bit 2 set and uses the parameter's default.
        return if (mask0 == 0xfffffffb.toInt()) {
            CorpReservation(
                carName = carName ?: throw missingProperty("carName", "carName", reader),
                carNumber = carNumber ?: throw missingProperty("carNumber", "carNumber", reader),
                corpReservationDetails = corpReservationDetails
            )
        } else {
            // The constructor is cached in the volatile field after the first lookup. Its
            // parameter list must mirror the class's constructor, followed by the mask and the
            // marker.
            val localConstructor: Constructor<CorpReservation> = constructorRef ?: CorpReservation::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                carName ?: throw missingProperty("carName", "carName", reader),
                carNumber ?: throw missingProperty("carNumber", "carNumber", reader),
                corpReservationDetails,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CorpReservation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the same order, and a null list is passed on to the list
        // adapter as it is.
        writer.beginObject()
        writer.name("carName")
        stringAdapter.toJson(writer, value_.carName)
        writer.name("carNumber")
        stringAdapter.toJson(writer, value_.carNumber)
        writer.name("corpReservationDetails")
        nullableListOfCorpReservationDetailAdapter.toJson(writer, value_.corpReservationDetails)
        writer.endObject()
    }
}

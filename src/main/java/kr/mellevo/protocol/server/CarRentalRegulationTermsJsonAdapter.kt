/*
 * Converts CarRentalRegulationTerms to and from a JSON object with the keys confirmMessage and
 * terms, passing the values to adapters obtained from Moshi when the adapter is built. Reading
 * records in a bitmask whether terms appeared. If it did, the primary constructor is called;
 * otherwise a cached reflective constructor that takes the mask lets the class supply its default
 * for terms. Writing emits both keys in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarRentalRegulationTermsJsonAdapter(moshi: Moshi) : JsonAdapter<CarRentalRegulationTerms>() {
    /**
     * The order of the names fixes the indices selectName returns: 0 for confirmMessage and 1 for
     * terms.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("confirmMessage", "terms")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "confirmMessage")

    private val nullableListOfCarRentalRegulationTermAdapter: JsonAdapter<List<CarRentalRegulationTerm>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            CarRentalRegulationTerm::class.java), emptySet(), "terms")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; if two threads race,
     * the lookup only runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<CarRentalRegulationTerms>? = null
    
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("CarRentalRegulationTerms").append(')') }

    override fun fromJson(reader: JsonReader): CarRentalRegulationTerms {
        var confirmMessage: String? = null
        var terms: List<CarRentalRegulationTerm>? = null
        // Starts with every bit set; bit 1 stands for terms and is cleared once that key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for confirmMessage fails here, while a missing key fails
                // only after endObject.
                0 -> confirmMessage = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("confirmMessage", "confirmMessage", reader)
                1 -> {
                    terms = nullableListOfCarRentalRegulationTermAdapter.fromJson(reader)
                    // Clears bit 1, so -1 becomes 0xfffffffd; a JSON null for terms still counts
                    // as present.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CarRentalRegulationTerms(
                confirmMessage = confirmMessage ?: throw
                        Util.missingProperty("confirmMessage", "confirmMessage", reader),
                terms = terms
            )
        }
        // We have to use the constructor; either there are  parameters with defaults and at least
        // one of them was set, or there is an error.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?:
            CarRentalRegulationTerms::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // A set bit 1 tells the constructor to use the default for terms; for example,
        // {"confirmMessage":"x"} leaves mask0 at -1. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            confirmMessage ?: throw Util.missingProperty("confirmMessage", "confirmMessage", reader),
            terms,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarRentalRegulationTerms?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("confirmMessage")
        stringAdapter.toJson(writer, value_.confirmMessage)
        writer.name("terms")
        nullableListOfCarRentalRegulationTermAdapter.toJson(writer, value_.terms)
        writer.endObject()
    }
}

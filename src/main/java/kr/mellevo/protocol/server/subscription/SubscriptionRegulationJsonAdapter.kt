/*
 * Reads and writes SubscriptionRegulation as a JSON object with a single optional "terms" key,
 * handing the list to Moshi's adapter for SubscriptionRegulationTerm lists. When "terms" is
 * present, even as null, fromJson calls the primary constructor. When it is absent, fromJson
 * passes the bitmask to a defaults constructor, which is found by reflection once and cached in
 * constructorRef.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionRegulationJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionRegulation>() {

    /**
     * selectName returns index 0 for "terms" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("terms")

    private val nullableListOfSubscriptionRegulationTermAdapter: JsonAdapter<List<SubscriptionRegulationTerm>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionRegulationTerm::class.java), emptySet(),
                    "terms")

    /**
     * fromJson fills this lazily and reuses it on later calls; it is volatile so the stored
     * reference is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<SubscriptionRegulation>? = null

    override fun fromJson(reader: JsonReader): SubscriptionRegulation {
        // Bit 0 is cleared once "terms" has been read; otherwise the synthetic
        // default constructor supplies its default value.
        var localMask = -1
        reader.beginObject()

        var terms: List<SubscriptionRegulationTerm>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched keys and their values are skipped, so unknown fields never make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is accepted and still clears bit 0.
                    terms = nullableListOfSubscriptionRegulationTermAdapter.fromJson(reader)
                    localMask = localMask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // For example, {"terms": []} leaves 0xfffffffe and takes this branch, while {} leaves -1
        // and goes to the reflective path.
        if (localMask == 0xfffffffe.toInt()) {
            return SubscriptionRegulation(terms)
        } else {
            val localConstructor: Constructor<SubscriptionRegulation>? = constructorRef
            constructorRef =
                    if (localConstructor == null) {
                        // The parameters are the list, the Int mask and the marker type; the
                        // lookup runs only while the cache is empty.
                        val constructor =
                                SubscriptionRegulation::class.java.getDeclaredConstructor(List::class.java,
                                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        this.constructorRef = constructor
                        constructor
                    } else {
                        localConstructor
                    }
            // Passing -1 with a null list lets the constructor apply the declared default for
            // terms.
            return constructorRef!!.newInstance(terms, localMask, null)
        }
    }

    /**
     * Always writes a "terms" key and hands a null list to the list adapter; a null value throws
     * instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SubscriptionRegulation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("terms")
        nullableListOfSubscriptionRegulationTermAdapter.toJson(writer, value_.terms)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubscriptionRegulation)"
    }
}

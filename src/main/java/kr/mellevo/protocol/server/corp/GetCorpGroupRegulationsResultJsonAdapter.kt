/*
 * Reads and writes the result as a JSON object with one optional member, regulations, and hands
 * the list itself to a Moshi List adapter obtained at construction. fromJson records in a bit mask
 * whether the member appeared. If it did, the primary constructor is called. Otherwise Kotlin's
 * default-arguments constructor is found once by reflection, cached, and given the mask so the
 * list falls back to null.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GetCorpGroupRegulationsResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetCorpGroupRegulationsResult>() {

    /**
     * Index 0 from selectName means regulations, and unknown names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("regulations")

    private val nullableListOfCorpGroupRegulationAdapter: JsonAdapter<List<CorpGroupRegulation>?>

    init {
        nullableListOfCorpGroupRegulationAdapter = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CorpGroupRegulation::class.java
            ),
            emptySet(),
            "regulations"
        )
    }

    @Volatile
    private var constructorRef: Constructor<GetCorpGroupRegulationsResult>? = null

    override fun fromJson(reader: JsonReader): GetCorpGroupRegulationsResult {
        var constructorRef: Constructor<GetCorpGroupRegulationsResult>?
        // Bit 0 is cleared once "regulations" has been read
        var mask = -1
        var regulations: List<CorpGroupRegulation>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    regulations = nullableListOfCorpGroupRegulationAdapter.fromJson(reader)
                    // Bit 0 is cleared whatever the nested adapter returned, so an explicit member
                    // always takes the direct-constructor path.
                    mask = mask and 0xfffffffe.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If regulations was present, mask is 0xfffffffe and this branch runs. If it was absent,
        // mask stays -1, and passing bit 0 set selects the default.
        if (mask == 0xfffffffe.toInt()) {
            return GetCorpGroupRegulationsResult(regulations)
        }
        constructorRef = this.constructorRef
        if (constructorRef == null) {
            constructorRef = GetCorpGroupRegulationsResult::class.java.getDeclaredConstructor(
                MutableList::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructorRef
        }
        return constructorRef.newInstance(regulations, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: GetCorpGroupRegulationsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regulations")
        nullableListOfCorpGroupRegulationAdapter.toJson(writer, `value_`.regulations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetCorpGroupRegulationsResult)"
}

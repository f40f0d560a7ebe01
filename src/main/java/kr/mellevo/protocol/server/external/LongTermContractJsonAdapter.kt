/*
 * Converts LongTermContract to and from a JSON object using adapters that the Moshi instance
 * supplies at construction. fromJson matches each name to an index, hands the value to that
 * field's adapter and skips unknown names. It then builds the object with the primary constructor
 * when contractInterval was present, or else with a reflected default-arguments constructor, which
 * it caches after the first lookup. toJson writes all three fields in a fixed order.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Interval

class LongTermContractJsonAdapter(moshi: Moshi) : JsonAdapter<LongTermContract>() {

    /**
     * The order of these names sets the indexes 0, 1 and 2 that selectName returns in fromJson.
     */
    private val options = JsonReader.Options.of("serviceType", "contractId", "contractInterval")

    private val serviceTypeAdapter: JsonAdapter<LongTermContract.ServiceType> =
        moshi.adapter(LongTermContract.ServiceType::class.java, emptySet(), "serviceType")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "contractId")
    /**
     * Typed nullable so that a null result is stored as it is, while the other two fields throw
     * unexpectedNull on a null result.
     */
    private val nullableIntervalAdapter: JsonAdapter<Interval?> =
        moshi.adapter(Interval::class.java, emptySet(), "contractInterval")

    /**
     * The lookup runs lazily on the first decode that needs it. Concurrent first calls only repeat
     * the same lookup and store an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<LongTermContract>? = null

    override fun fromJson(reader: JsonReader): LongTermContract {
        var serviceType: LongTermContract.ServiceType? = null
        var contractId: String? = null
        var contractInterval: Interval? = null
        // Bit 2 is cleared once contractInterval was read; otherwise its default is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    serviceType = serviceTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("serviceType", "serviceType", reader)
                }
                1 -> {
                    contractId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contractId", "contractId", reader)
                }
                2 -> {
                    contractInterval = nullableIntervalAdapter.fromJson(reader)
                    // 0xfffffffb is -5, which is all bits set except bit 2, so -1 and -5 gives -5.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // An index of -1 means the name is not in options, so both the name and its
                    // value are dropped and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The mask equals -5 only when contractInterval appeared, even as an explicit null, so
        // every argument is known and no default is needed.
        if (mask0 == 0xfffffffb.toInt()) {
            return LongTermContract(
                serviceType = serviceType
                    ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                contractId = contractId
                    ?: throw Util.missingProperty("contractId", "contractId", reader),
                contractInterval = contractInterval
            )
        }
        // Reached when contractInterval never appeared and the mask is still -1. Bit 2 stays set
        // and tells the synthetic constructor to use the declared default, null.
        val localConstructor: Constructor<LongTermContract> = this.constructorRef
            ?: LongTermContract::class.java.getDeclaredConstructor(
                LongTermContract.ServiceType::class.java,
                String::class.java,
                Interval::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The required fields are checked for null before the call, and the final null fills the
        // marker parameter.
        return localConstructor.newInstance(
            serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
            contractId ?: throw Util.missingProperty("contractId", "contractId", reader),
            contractInterval,
            mask0,
            null
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: LongTermContract?) {
        // Null values are rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceType")
        serviceTypeAdapter.toJson(writer, value_.serviceType)
        writer.name("contractId")
        stringAdapter.toJson(writer, value_.contractId)
        // Always written, so a null interval comes out as whatever the interval adapter writes for
        // null, not as a missing key.
        writer.name("contractInterval")
        nullableIntervalAdapter.toJson(writer, value_.contractInterval)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(LongTermContract)")
    }
}

/*
 * Reads and writes DisconnectSnsParams as a JSON object with one required key, provider. The value
 * under that key is passed to the SnsProvider adapter taken from the given Moshi instance.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DisconnectSnsParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DisconnectSnsParams>() {
    /**
     * selectName matches a key against this list and returns its index: 0 means provider, and -1
     * means any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("provider")

    private val snsProviderAdapter: JsonAdapter<SnsProvider> = moshi.adapter(SnsProvider::class.java, emptySet(), "provider")

    override fun toString(): String = "GeneratedJsonAdapter(DisconnectSnsParams)"

    override fun fromJson(reader: JsonReader): DisconnectSnsParams {
        var localProvider: SnsProvider? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails at once; if the key appears twice, the later value
                    // overwrites the earlier one.
                    localProvider = snsProviderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider", "provider", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped with their values, so extra fields from the server
                    // don't stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If provider never appeared, for example in {}, this throws a missing-property error
        // instead of building an object with a null provider.
        return DisconnectSnsParams(
            provider = localProvider ?: throw Util.missingProperty("provider", "provider", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DisconnectSnsParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("provider")
        snsProviderAdapter.toJson(writer, value_.provider)
        writer.endObject()
    }
}

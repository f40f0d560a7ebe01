/*
 * Reads and writes an InsuranceOption as a JSON object with seven keys, using delegate adapters
 * fetched from the Moshi instance once and reused on every call. fromJson gathers each recognised
 * key into a local and skips the rest. It then builds the object through the primary constructor,
 * or through a cached defaults constructor when the additionalInsuranceOptions key never appeared.
 * The six scalar fields are required and non-null, and only the list may be null or absent.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InsuranceOptionJsonAdapter(moshi: Moshi) : JsonAdapter<InsuranceOption>() {

    /**
     * selectName returns a position in this list, so its order must match the numbered branches in
     * fromJson, and a new key needs both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "name", "description", "fee", "deductible", "additionalInsuranceOptions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "fee")
    private val nullableListOfAdditionalInsuranceOptionAdapter: JsonAdapter<List<AdditionalInsuranceOption>> = moshi.adapter(Types.newParameterizedType(List::class.java, AdditionalInsuranceOption::class.java), emptySet(), "additionalInsuranceOptions")

    override fun toString(): String = "GeneratedJsonAdapter(InsuranceOption)"

    override fun fromJson(reader: JsonReader): InsuranceOption {
        var id: String? = null
        var title: String? = null
        var name: String? = null
        var description: String? = null
        var fee: Int? = null
        var deductible: Int? = null
        var additionalInsuranceOptions: List<AdditionalInsuranceOption>? = null
        // One bit per constructor parameter, all set at the start, where a set bit tells the
        // defaults constructor to use the class default; only bit 6 (additionalInsuranceOptions)
        // is ever cleared, since the other six parameters are required.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails here at once, while an
                    // absent key fails only after the whole object is read.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                3 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                }
                4 -> {
                    fee = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fee", "fee", reader)
                }
                5 -> {
                    deductible = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deductible", "deductible", reader)
                }
                6 -> {
                    additionalInsuranceOptions = nullableListOfAdditionalInsuranceOptionAdapter.fromJson(reader)
                    // Clears bit 6 even when the value read is null, so an explicit null stays
                    // null instead of being replaced by the default.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped together with their value, so extra fields in the
                    // input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with the list key present, -1 and 0xffffffbf gives 0xffffffbf and the primary
        // constructor runs; with it absent mask0 stays -1 and the else branch runs.
        if (mask0 == 0xffffffbf.toInt()) {
            return InsuranceOption(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                fee = fee ?: throw Util.missingProperty("fee", "fee", reader),
                deductible = deductible ?: throw Util.missingProperty("deductible", "deductible", reader),
                additionalInsuranceOptions = additionalInsuranceOptions,
            )
        } else {
            // Looked up once and stored: seven field types followed by the int mask and the marker
            // type that make up the synthetic defaults constructor.
            val localConstructor = constructorRef ?: InsuranceOption::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Integer.TYPE,
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // Required fields are checked in parameter order, so the first missing one is
            // reported, and the trailing null fills the marker slot.
            val localInstance = localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                fee ?: throw Util.missingProperty("fee", "fee", reader),
                deductible ?: throw Util.missingProperty("deductible", "deductible", reader),
                additionalInsuranceOptions,
                mask0,
                null,
            )
            return localInstance
        }
    }

    override fun toJson(writer: JsonWriter, value_: InsuranceOption?) {
        if (value_ == null) {
            // Null is rejected rather than written, leaving JSON null output to a nullSafe()
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("fee")
        intAdapter.toJson(writer, value_.fee)
        writer.name("deductible")
        intAdapter.toJson(writer, value_.deductible)
        writer.name("additionalInsuranceOptions")
        nullableListOfAdditionalInsuranceOptionAdapter.toJson(writer, value_.additionalInsuranceOptions)
        writer.endObject()
    }

    /**
     * Volatile so a constructor stored by one thread is seen by others, and threads that race only
     * repeat the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<InsuranceOption>? = null
}

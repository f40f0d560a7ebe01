package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.StringValue
import java.lang.reflect.Constructor

class GetInsuranceOptionsResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetInsuranceOptionsResult>() {
    /**
     * The name order sets the indexes that selectName returns, so it must match the 0 and 1 cases
     * in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("options", "defaultOptionId")

    private val nullableListOfInsuranceOptionAdapter: JsonAdapter<List<InsuranceOption>?> =
        moshi.adapter<List<InsuranceOption>?>(
            Types.newParameterizedType(
                List::class.java,
                InsuranceOption::class.java
            ),
            emptySet(), "options"
        )

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
        moshi.adapter<StringValue?>(StringValue::class.java, emptySet(), "defaultOptionId")

    /**
     * Starts null and is set on the first partial read. Volatile lets other threads see the cached
     * value; if two threads race, the lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<GetInsuranceOptionsResult>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetInsuranceOptionsResult)"
    }

    override fun fromJson(reader: JsonReader): GetInsuranceOptionsResult {
        var options: List<InsuranceOption>? = null
        var defaultOptionId: StringValue? = null
        // All bits start set; bit 0 is cleared when options is read and bit 1 when defaultOptionId
        // is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    options = nullableListOfInsuranceOptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    defaultOptionId = nullableStringValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // All properties present: use the primary constructor, else the one that fills in defaults.
        if (mask0 == 0xfffffffc.toInt()) {
            return GetInsuranceOptionsResult(
                options = options,
                defaultOptionId = defaultOptionId
            )
        } else {
            // Kotlin's default-argument constructor takes the values, then the mask, where a set
            // bit means "use the default", then a marker passed as null.
            val localConstructor = constructorRef ?: GetInsuranceOptionsResult::class.java
                .getDeclaredConstructor(
                    List::class.java, StringValue::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            return localConstructor.newInstance(options, defaultOptionId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetInsuranceOptionsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("options")
        nullableListOfInsuranceOptionAdapter.toJson(writer, value_.options)
        writer.name("defaultOptionId")
        nullableStringValueAdapter.toJson(writer, value_.defaultOptionId)
        writer.endObject()
    }
}

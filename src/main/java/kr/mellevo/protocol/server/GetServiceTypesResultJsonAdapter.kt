/*
 * Converts GetServiceTypesResult to and from a JSON object with a single "serviceTypes" key,
 * passing the list itself to a Moshi adapter for List<ServiceType>. fromJson records in a bitmask
 * whether the key appeared, then chooses either the primary constructor or a reflectively found
 * constructor that fills in defaults. toJson always writes the key.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import kr.mellevo.protocol.ServiceType

class GetServiceTypesResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetServiceTypesResult>() {
    @Volatile
    private var constructorRef: Constructor<GetServiceTypesResult>? = null

    /**
     * Index 0 here matches NAME_INDEX; selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serviceTypes")

    /**
     * Requested with no qualifier annotations; the last argument is the property name that Moshi
     * uses in error messages.
     */
    private val nullableListOfServiceTypeAdapter: JsonAdapter<List<ServiceType>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ServiceType::class.java), emptySet(), "serviceTypes")

    override fun toString(): String = "GeneratedJsonAdapter(GetServiceTypesResult)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): GetServiceTypesResult {
        var serviceTypes: List<ServiceType>? = null
        // Bit 0 is cleared once serviceTypes has been read; set bits take the constructor default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                NAME_INDEX -> {
                    serviceTypes = nullableListOfServiceTypeAdapter.fromJson(reader)
                    // 0xfffffffe is -2, i.e. -1 with bit 0 cleared; the bit is cleared however the
                    // value decodes, and a repeated key simply overwrites the earlier value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"serviceTypes":["X"]} leaves mask0 = -2 and uses the direct constructor; {}
        // leaves mask0 = -1, so bit 0 stays set and the default null is applied.
        return if (mask0 == 0xfffffffe.toInt()) {
            GetServiceTypesResult(serviceTypes)
        } else {
            // Missing properties: go through the synthetic constructor that fills in defaults
            val localConstructor = this.constructorRef ?: GetServiceTypesResult::class.java
                .getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // mask0 tells the default-filling constructor which arguments to replace; the trailing
            // null fills its marker parameter.
            localConstructor.newInstance(serviceTypes, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: GetServiceTypesResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceTypes")
        // The key is written even when the list is null, so the output object always has exactly
        // one member.
        nullableListOfServiceTypeAdapter.toJson(writer, value_.serviceTypes)
        writer.endObject()
    }

    companion object {
        private const val NAME_INDEX: Int = 0
    }
}

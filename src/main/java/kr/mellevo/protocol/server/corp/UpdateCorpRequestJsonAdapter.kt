/*
 * Converts UpdateCorpRequest to and from JSON objects keyed by its five property names, and hands
 * every value to one StringValue adapter from Moshi. While reading, a bit mask records which keys
 * appeared. If all five appear, the public constructor is called; otherwise a reflected
 * default-argument constructor gets the mask, so absent properties take their declared defaults.
 * Writing emits all five names in a fixed order and rejects a null request.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue

class UpdateCorpRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateCorpRequest>() {
    /**
     * Indexes 0 to 4 returned by selectName match the branches in fromJson, so this order must
     * stay in step with them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("zipcode", "address1", "address2", "contactNumber", "department")

    /**
     * All five properties share this adapter because they have the same type and no qualifier
     * annotations.
     */
    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
        moshi.adapter(StringValue::class.java, emptySet(), "zipcode")

    /**
     * Cached after the first lookup, so concurrent first calls can at worst repeat the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateCorpRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UpdateCorpRequest)"

    override fun fromJson(reader: JsonReader): UpdateCorpRequest {
        var zipcode: StringValue? = null
        var address1: StringValue? = null
        var address2: StringValue? = null
        var contactNumber: StringValue? = null
        var department: StringValue? = null
        // Each property read clears its bit; bits left set mark properties that take their default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    zipcode = nullableStringValueAdapter.fromJson(reader)
                    // Clears bit 0. A JSON null still counts as present, because the bit is
                    // cleared whatever the value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    address1 = nullableStringValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    address2 = nullableStringValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    contactNumber = nullableStringValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    department = nullableStringValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                -1 -> {
                    // An unknown key is skipped together with its value, so the reader lands on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all five keys are read, only the low five bits of mask0 are cleared, so it equals
        // this value and no defaults are needed.
        if (mask0 == 0xffffffe0.toInt()) {
            return UpdateCorpRequest(
                zipcode = zipcode,
                address1 = address1,
                address2 = address2,
                contactNumber = contactNumber,
                department = department,
            )
        }
        // Kotlin's synthetic constructor takes the five values, then the mask of defaulted
        // parameters, then a marker argument that is passed as null below.
        val localConstructor: Constructor<UpdateCorpRequest> = this.constructorRef ?: UpdateCorpRequest::class.java.getDeclaredConstructor(
            StringValue::class.java,
            StringValue::class.java,
            StringValue::class.java,
            StringValue::class.java,
            StringValue::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            zipcode,
            address1,
            address2,
            contactNumber,
            department,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateCorpRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zipcode")
        nullableStringValueAdapter.toJson(writer, value_.zipcode)
        writer.name("address1")
        nullableStringValueAdapter.toJson(writer, value_.address1)
        writer.name("address2")
        nullableStringValueAdapter.toJson(writer, value_.address2)
        writer.name("contactNumber")
        nullableStringValueAdapter.toJson(writer, value_.contactNumber)
        writer.name("department")
        nullableStringValueAdapter.toJson(writer, value_.department)
        writer.endObject()
    }
}

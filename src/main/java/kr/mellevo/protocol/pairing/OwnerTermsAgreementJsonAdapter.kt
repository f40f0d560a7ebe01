/*
 * Converts OwnerTermsAgreement to and from a JSON object holding agreed and agreedAt. Reading
 * records in a bit mask whether agreedAt appeared, then chooses between the plain constructor and
 * a reflectively cached defaults constructor. Writing emits both names in order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects
import kr.mellevo.protocol.Int64Value

class OwnerTermsAgreementJsonAdapter(moshi: Moshi) : JsonAdapter<OwnerTermsAgreement>() {
    private val options: JsonReader.Options = JsonReader.Options.of("agreed", "agreedAt")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "agreed")

    private val nullableInt64ValueAdapter: JsonAdapter<Int64Value?> =
            moshi.adapter(Int64Value::class.java, emptySet(), "agreedAt")

    @Volatile
    private var constructorRef: Constructor<OwnerTermsAgreement>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OwnerTermsAgreement)"

    override fun fromJson(reader: JsonReader): OwnerTermsAgreement {
        // Bit 0 belongs to agreed and is never cleared; bit 1 is cleared once agreedAt is read,
        // even when its value is JSON null.
        var mask0 = -1
        var agreed: Boolean? = null
        var agreedAt: Int64Value? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for agreed fails here; a missing name fails after the loop.
                    agreed = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("agreed", "agreed", reader)
                }

                1 -> {
                    agreedAt = nullableInt64ValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd means agreedAt was present. {"agreed":true,"agreedAt":null} lands here, while
        // {"agreed":true} keeps mask0 at -1 and goes through the defaults constructor, which
        // supplies the declared default of null.
        if (mask0 == 0xfffffffd.toInt()) {
            if (agreed == null) {
                throw Util.missingProperty("agreed", "agreed", reader)
            } else {
                return OwnerTermsAgreement(
                        agreed,
                        agreedAt
                )
            }
        } else {
            // The lookup runs once and its result is kept in the volatile field; concurrent first
            // calls at worst repeat it.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef = OwnerTermsAgreement::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        Int64Value::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            // The trailing null fills the marker parameter that sets the synthetic constructor's
            // signature apart from others.
            return constructorRef.newInstance(
                    agreed ?: throw Util.missingProperty("agreed", "agreed", reader),
                    agreedAt,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OwnerTermsAgreement?) {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("agreed")
        // A null value was already rejected above, so the non-null assertion cannot fail here.
        booleanAdapter.toJson(writer, value_!!.agreed)
        writer.name("agreedAt")
        nullableInt64ValueAdapter.toJson(writer, value_.agreedAt)
        writer.endObject()
    }
}

/*
 * Converts UpdateCarProductLightParams to and from JSON through a nested CarProductLight adapter.
 * fromJson tracks in mask0 whether the carProduct key appeared. When it did, the adapter calls the
 * primary constructor directly. Otherwise it uses a reflectively found defaults constructor, which
 * is cached in constructorRef. toJson writes the single carProduct key and throws if given null.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class UpdateCarProductLightParamsJsonAdapter(moshi: Moshi): JsonAdapter<UpdateCarProductLightParams>() {

    /**
     * Index 0 in selectName corresponds to "carProduct". Any other key yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carProduct")

    private val nullableCarProductLightAdapter: JsonAdapter<CarProductLight?> =
        moshi.adapter(CarProductLight::class.java, emptySet(), "carProduct")

    @Volatile
    private var constructorRef: Constructor<UpdateCarProductLightParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UpdateCarProductLightParams)"

    override fun fromJson(reader: JsonReader): UpdateCarProductLightParams {
        return reader.run {
            var carProduct: CarProductLight? = null
            // Each cleared bit marks a property that was present in the JSON
            var mask0 = -1
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        carProduct = nullableCarProductLightAdapter.fromJson(this)
                        // Clearing bit 0 turns -1 (0xffffffff) into 0xfffffffe. An explicit JSON
                        // null still clears the bit, so carProduct stays null through the direct
                        // path.
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // This check only passes when the key was read. If the key is absent, mask0 stays -1,
            // bit 0 is still set, and the branch below runs.
            if (mask0 == 0xfffffffe.toInt()) {
                UpdateCarProductLightParams(
                    carProduct = carProduct
                )
            } else {
                // Missing properties fall back to their defaults through the synthetic constructor
                val localConstructor: Constructor<UpdateCarProductLightParams> = constructorRef
                    ?: UpdateCarProductLightParams::class.java.getDeclaredConstructor(
                        CarProductLight::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
                // Passing mask0 with bit 0 set makes the constructor apply the default null for
                // carProduct.
                localConstructor.newInstance(
                    carProduct,
                    mask0,
                    /* DefaultConstructorMarker */ null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateCarProductLightParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            // The key is written for every value, including a null carProduct.
            name("carProduct")
            nullableCarProductLightAdapter.toJson(writer, value_.carProduct)
            endObject()
        }
    }
}

/*
 * Reads and writes GetCarRentalProductDetailResult as a JSON object with an optional
 * "productDetail" field, and passes the nested value to Moshi's adapter for
 * CarRentalProductDetail. fromJson tracks in a bit mask whether the field appeared. If it did, the
 * constructor is called directly. If not, a constructor that takes the mask is called through
 * reflection so the declared default applies. That constructor is looked up once and cached in a
 * volatile field shared across calls.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetCarRentalProductDetailResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetCarRentalProductDetailResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("productDetail")

    private val nullableCarRentalProductDetailAdapter: JsonAdapter<CarRentalProductDetail?> = moshi.adapter(
        CarRentalProductDetail::class.java,
        emptySet(),
        "productDetail",
    )

    @Volatile
    private var constructorRef: Constructor<GetCarRentalProductDetailResult>? = null

    override fun toString(): String {
        return buildString(53) {
            append("GeneratedJsonAdapter(")
            append("GetCarRentalProductDetailResult")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): GetCarRentalProductDetailResult {
        // All bits start set; bit 0 still set means productDetail was never read and needs its
        // default.
        var mask0 = -1
        var productDetail: CarRentalProductDetail? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    productDetail = nullableCarRentalProductDetailAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2, even when the JSON value was an explicit
                    // null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"productDetail": null} leaves mask0 at -2 and takes the direct path, while {}
        // leaves -1 and goes through reflection.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GetCarRentalProductDetailResult(productDetail = productDetail)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            var localConstructor = this.constructorRef
            // Concurrent callers may each do the lookup; the volatile write publishes whichever
            // result lands, and a race only repeats the work.
            if (localConstructor == null) {
                localConstructor = GetCarRentalProductDetailResult::class.java.getDeclaredConstructor(
                    CarRentalProductDetail::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = localConstructor
            }
            // mask0 tells the constructor which parameters to default, and the trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(productDetail, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetCarRentalProductDetailResult?) {
        if (value_ == null) {
            // Nullable values must be wrapped with nullSafe() before they reach this method.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productDetail")
        nullableCarRentalProductDetailAdapter.toJson(writer, value_.productDetail)
        writer.endObject()
    }
}

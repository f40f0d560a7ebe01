/*
 * Converts CarReturnMemoRequest to and from JSON with Moshi. fromJson matches each key against
 * options and reads its value with the matching field adapter. mask0 records whether photoFileKeys
 * appeared, and that decides between the plain constructor and a defaults constructor looked up by
 * reflection and cached in constructorRef. toJson writes the four fields back in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kr.mellevo.protocol.AddressType

class CarReturnMemoRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarReturnMemoRequest>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson rely on
     * this order for indexes 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "carRentalId",
        "photoFileKeys",
        "memo",
        "addressType",
    )

    /**
     * Shared by carRentalId and memo, which are both non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "carRentalId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "photoFileKeys")

    private val addressTypeAdapter: JsonAdapter<AddressType> = moshi.adapter(AddressType::class.java,
        emptySet(), "addressType")

    /**
     * Filled on the first fromJson call that needs the defaults constructor, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<CarReturnMemoRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CarReturnMemoRequest)"

    override fun fromJson(reader: JsonReader): CarReturnMemoRequest {
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        // Each field starts as null, so a required field that is still null after the loop never
        // appeared and is reported with missingProperty.
        var carRentalId: String? = null
        var photoFileKeys: List<String>? = null
        var memo: String? = null
        var addressType: AddressType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null in a required field fails here with unexpectedNull, before the
                // missing-field checks.
                0 -> carRentalId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("carRentalId",
                    "carRentalId", reader)
                1 -> {
                    photoFileKeys = nullableListOfStringAdapter.fromJson(reader)
                    // Clears bit 1, the bit for parameter index 1: -1 and 0xfffffffd gives -3. An
                    // explicit JSON null still counts as supplied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> memo = stringAdapter.fromJson(reader) ?: throw unexpectedNull("memo", "memo", reader)
                3 -> addressType = addressTypeAdapter.fromJson(reader) ?: throw unexpectedNull("addressType",
                    "addressType", reader)
            }
        }
        reader.endObject()
        // A mask equal to 0xfffffffd means the only defaulted parameter was supplied, so the
        // primary constructor is called directly.
        if (mask0 == 0xfffffffd.toInt()) {
            return CarReturnMemoRequest(
                carRentalId = carRentalId ?: throw missingProperty("carRentalId", "carRentalId", reader),
                photoFileKeys = photoFileKeys,
                memo = memo ?: throw missingProperty("memo", "memo", reader),
                addressType = addressType ?: throw missingProperty("addressType", "addressType", reader)
            )
        } else {
            // If photoFileKeys was absent, mask0 is still -1, and Kotlin's synthetic constructor
            // uses the default null for every set bit.
            val localConstructor: Constructor<CarReturnMemoRequest> = this.constructorRef ?: CarReturnMemoRequest::class.java.getDeclaredConstructor(String::class.java, List::class.java, String::class.java, AddressType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                carRentalId ?: throw missingProperty("carRentalId", "carRentalId", reader),
                photoFileKeys,
                memo ?: throw missingProperty("memo", "memo", reader),
                addressType ?: throw missingProperty("addressType", "addressType", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CarReturnMemoRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each field is written through the same adapter that fromJson uses to read it.
        writer.beginObject()
        writer.name("carRentalId")
        stringAdapter.toJson(writer, value_.carRentalId)
        writer.name("photoFileKeys")
        nullableListOfStringAdapter.toJson(writer, value_.photoFileKeys)
        writer.name("memo")
        stringAdapter.toJson(writer, value_.memo)
        writer.name("addressType")
        addressTypeAdapter.toJson(writer, value_.addressType)
        writer.endObject()
    }
}

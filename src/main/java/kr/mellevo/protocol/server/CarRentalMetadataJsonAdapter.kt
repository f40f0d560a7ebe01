/*
 * Converts CarRentalMetadata to and from a JSON object with the keys isBusiness, businessOption
 * and corpCompactView, using element adapters taken from the given Moshi instance. fromJson
 * accepts the keys in any order and records which optional keys appeared in a bit mask. It then
 * calls either the primary constructor or a reflected defaults constructor that is cached in
 * constructorRef. toJson writes all three keys in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.server.corp.CorpCompactView

class CarRentalMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarRentalMetadata>() {
    /**
     * The key order sets the indices that selectName returns: 0 for isBusiness, 1 for
     * businessOption and 2 for corpCompactView.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isBusiness",
            "businessOption",
            "corpCompactView")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "isBusiness")
    private val nullableBusinessOptionAdapter: JsonAdapter<BusinessOption?> = moshi.adapter<BusinessOption?>(BusinessOption::class.java,
            emptySet(), "businessOption")
    private val nullableCorpCompactViewAdapter: JsonAdapter<CorpCompactView?> = moshi.adapter<CorpCompactView?>(CorpCompactView::class.java,
            emptySet(), "corpCompactView")

    /**
     * Marked volatile so that a constructor found on one thread is visible to others; if two
     * threads race, each does the lookup and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<CarRentalMetadata>? = null

    override fun fromJson(reader: JsonReader): CarRentalMetadata {
        var isBusiness: Boolean? = null
        var businessOption: BusinessOption? = null
        var corpCompactView: CorpCompactView? = null
        // Bit 1 stands for businessOption and bit 2 for corpCompactView; a bit that is still set
        // means the key was absent and the property takes its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isBusiness = booleanAdapter.fromJson(reader)
                    // isBusiness has no default, so an explicit JSON null fails here, separately
                    // from the missing-key check after the loop.
                    if (isBusiness == null) {
                        throw Util.unexpectedNull("isBusiness", "isBusiness",
                                reader)
                    }
                }
                1 -> {
                    businessOption = nullableBusinessOptionAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit null
                    // overrides the default.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    corpCompactView = nullableCorpCompactViewAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // All optional properties were read, so the primary constructor can be used directly
        if (mask == 0xfffffff9.toInt()) {
                    if(isBusiness==null) throw Util.missingProperty("isBusiness","isBusiness",reader)

                    return CarRentalMetadata(isBusiness,
                            businessOption,
                            corpCompactView)
        }
        // Otherwise the synthetic constructor fills in defaults for the properties whose mask bit is still set
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The signature is the three properties, then the Int mask, then the marker type.
            localConstructor = CarRentalMetadata::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    BusinessOption::class.java,
                    CorpCompactView::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }

        if(isBusiness==null) throw Util.missingProperty("isBusiness","isBusiness",reader)
        // For example, {"isBusiness":true,"businessOption":null} leaves mask at 0xfffffffb, so
        // corpCompactView gets its default while businessOption stays null; the trailing null
        // fills the marker slot.
        return localConstructor.newInstance(isBusiness,
                businessOption,
                corpCompactView,
                mask,
                null)
    }

    override fun toJson(writer: JsonWriter, value: CarRentalMetadata?) {
        // Nullable values need the adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isBusiness")
        booleanAdapter.toJson(writer, (value.isBusiness))

        writer.name("businessOption")
        nullableBusinessOptionAdapter.toJson(writer, (value.businessOption))

        writer.name("corpCompactView")
        nullableCorpCompactViewAdapter.toJson(writer, (value.corpCompactView))

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CarRentalMetadata)"
}

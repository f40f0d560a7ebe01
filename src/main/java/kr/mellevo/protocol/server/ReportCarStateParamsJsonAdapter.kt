/*
 * Converts ReportCarStateParams to and from JSON with Moshi, handing each property to a per-type
 * adapter obtained from the Moshi instance at construction. Reading walks the object once and
 * matches names against a fixed option list. It rejects explicit nulls for the three required
 * properties and records in a bitmask which optional lists appeared. After the object closes,
 * missing required properties throw, and the mask then picks either the primary constructor or a
 * reflective constructor that fills defaults. Writing emits all five properties in declaration
 * order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReportCarStateParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReportCarStateParams>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carRentalId", "sectionGroup",
            "photos", "memo", "tags")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "carRentalId")

    private val carStateSectionGroupAdapter: JsonAdapter<CarStateSectionGroup> =
            moshi.adapter(CarStateSectionGroup::class.java, emptySet(), "sectionGroup")

    private val nullableListOfCarStatePhotoRequestAdapter:
            JsonAdapter<List<CarStatePhotoRequest>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            CarStatePhotoRequest::class.java), emptySet(), "photos")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "tags")

    /**
     * Lazily cached reflective constructor; if two threads miss the cache at once, each looks it
     * up and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<ReportCarStateParams>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ReportCarStateParams").append(')')
    }

    override fun fromJson(reader: JsonReader): ReportCarStateParams {
        var carRentalId: String? = null
        var sectionGroup: CarStateSectionGroup? = null
        var photos: List<CarStatePhotoRequest>? = null
        var memo: String? = null
        var tags: List<String>? = null
        // A cleared bit marks an optional property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    carRentalId = stringAdapter.fromJson(reader)
                    if (carRentalId == null) {
                        throw Util.unexpectedNull("carRentalId", "carRentalId", reader)
                    }
                }
                1 -> {
                    sectionGroup = carStateSectionGroupAdapter.fromJson(reader)
                    if (sectionGroup == null) {
                        throw Util.unexpectedNull("sectionGroup", "sectionGroup", reader)
                    }
                }
                // An explicit JSON null still clears the bit and yields null, which equals the
                // declared default anyway.
                2 -> {
                    photos = nullableListOfCarStatePhotoRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    memo = stringAdapter.fromJson(reader)
                    if (memo == null) {
                        throw Util.unexpectedNull("memo", "memo", reader)
                    }
                }
                4 -> {
                    tags = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Both optional lists were seen: -1 with bits 2 and 4 cleared is 0xffffffeb, so the plain
        // constructor applies and no defaults are needed. Required properties are checked here
        // rather than in the loop because an absent key never reaches its branch.
        if (mask0 == 0xffffffeb.toInt()) {
            return ReportCarStateParams(
                carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId",
                        "carRentalId", reader),
                sectionGroup = sectionGroup ?: throw Util.missingProperty("sectionGroup",
                        "sectionGroup", reader),
                photos = photos,
                memo = memo ?: throw Util.missingProperty("memo", "memo", reader),
                tags = tags
            )
        } else {
            // Some optional properties are absent: use the synthetic constructor that applies defaults
            val localConstructor: Constructor<ReportCarStateParams>? = this.constructorRef
            // Example: JSON with photos but no tags leaves mask0 at 0xfffffffb; bit 4 is still
            // set, so this constructor substitutes the declared default for tags. The trailing
            // null fills the marker parameter that identifies the defaults constructor.
            return (localConstructor ?: ReportCarStateParams::class.java.getDeclaredConstructor(
                    String::class.java, CarStateSectionGroup::class.java, List::class.java,
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }).newInstance(
                carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", reader),
                sectionGroup ?: throw Util.missingProperty("sectionGroup", "sectionGroup", reader),
                photos,
                memo ?: throw Util.missingProperty("memo", "memo", reader),
                tags,
                mask0,
                null
            )
        }
    }

    /**
     * Every property name is written; whether a null photos or tags value appears in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ReportCarStateParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carRentalId")
        stringAdapter.toJson(writer, value_.carRentalId)
        writer.name("sectionGroup")
        carStateSectionGroupAdapter.toJson(writer, value_.sectionGroup)
        writer.name("photos")
        nullableListOfCarStatePhotoRequestAdapter.toJson(writer, value_.photos)
        writer.name("memo")
        stringAdapter.toJson(writer, value_.memo)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}

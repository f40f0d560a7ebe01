/*
 * Converts GetCuratedMainInfoResult to and from JSON with Moshi. The per-type adapters are fetched
 * from Moshi once, at construction, and both directions use them. fromJson matches each name
 * against options and hands the value to the matching adapter. It also records in constructorMask
 * which of the three defaultable properties appeared. After the object closes, fromJson either
 * calls the primary constructor or a defaults constructor that it finds by reflection and caches
 * in constructorRef.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.ImageFileDTO
import java.lang.reflect.Constructor

class GetCuratedMainInfoResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetCuratedMainInfoResult>() {

    /**
     * The order of these names fixes the indexes that selectName returns and that the when
     * branches in fromJson match, so any reordering here must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description",
        "image",
        "url",
        "products",
        "contentSection",
        "intro"
    )

    /**
     * This one String adapter serves title, description, url and intro in both directions.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "title"
    )

    private val nullableImageFileDTOAdapter: JsonAdapter<ImageFileDTO?> =
        moshi.adapter(ImageFileDTO::class.java, kotlin.collections.emptySet(), "image")

    private val nullableListOfCarRentalProductSummaryAdapter:
        JsonAdapter<List<CarRentalProductSummary>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CarRentalProductSummary::class.java), kotlin.collections.emptySet(), "products")

    private val nullableMainContentSectionAdapter: JsonAdapter<MainContentSection?> =
        moshi.adapter(MainContentSection::class.java, kotlin.collections.emptySet(),
        "contentSection")

    /**
     * Caches the reflective constructor lookup. Volatile makes one thread's lookup visible to
     * others, and threads that race only repeat an equivalent lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetCuratedMainInfoResult>? = null

    override fun toString(): String = buildString(61) {
			append("GeneratedJsonAdapter(").append("GetCuratedMainInfoResult").append(')')
		}

    override fun fromJson(reader: JsonReader): GetCuratedMainInfoResult {
        // Every bit starts set. Clearing a bit records that the defaultable parameter at that
        // position was present: image is bit 2, products bit 4, contentSection bit 5.
        var constructorMask = -1
        var title: String? = null
        var description: String? = null
        var image: ImageFileDTO? = null
        var url: String? = null
        var products: List<CarRentalProductSummary>? = null
        var contentSection: MainContentSection? = null
        var intro: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are consumed together with their values, so extra fields are
                    // ignored; a repeated known name overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required string fails here at once, while an absent key is
                // only reported as missing after the object ends.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description", "description", reader)
                2 -> {
                    // An explicit JSON null still clears the bit, so null is passed rather than
                    // the class default.
                    image = nullableImageFileDTOAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xfffffffb.toInt()
                }
                3 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                        "url", reader)
                4 -> {
                    products = nullableListOfCarRentalProductSummaryAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xffffffef.toInt()
                }
                5 -> {
                    contentSection = nullableMainContentSectionAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xffffffdf.toInt()
                }
                6 -> intro = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "intro", "intro", reader)
            }
        }
        reader.endObject()
        // All optional properties were present, so the primary constructor can be used directly
        if (constructorMask == 0xffffffcb.toInt()) {
            return GetCuratedMainInfoResult(
        	    title = title ?: throw Util.missingProperty("title", "title", reader),
        	    description = description ?: throw Util.missingProperty("description",
        		    "description", reader),
        	    image = image,
        	    url = url ?: throw Util.missingProperty("url", "url", reader),
        	    products = products,
        	    contentSection = contentSection,
        	    intro = intro ?: throw Util.missingProperty("intro", "intro", reader)
            )
        }
        // Otherwise the synthetic defaults constructor is used. For example, with only image read
        // the mask is 0xfffffffb, so bits 4 and 5 stay set and the class applies its own defaults
        // for products and contentSection. The trailing null fills the marker parameter.
        val localConstructorRef = this.constructorRef ?:
        		GetCuratedMainInfoResult::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            ImageFileDTO::class.java,
            String::class.java,
            MutableList::class.java, MainContentSection::class.java,
			String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
        return localConstructorRef.newInstance(
    	    title ?: throw Util.missingProperty("title", "title", reader),
    	    description ?: throw Util.missingProperty("description", "description", reader),
    	    image,
    	    url ?: throw Util.missingProperty("url", "url", reader),
    	    products,
    	    contentSection,
    	    intro ?: throw Util.missingProperty("intro", "intro", reader),
    	    constructorMask, null)
    }

    override fun toJson(writer: JsonWriter, value_: GetCuratedMainInfoResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("image")
        nullableImageFileDTOAdapter.toJson(writer, value_.image)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("products")
        nullableListOfCarRentalProductSummaryAdapter.toJson(writer, value_.products)
        writer.name("contentSection")
        nullableMainContentSectionAdapter.toJson(writer, value_.contentSection)
        writer.name("intro")
        stringAdapter.toJson(writer, value_.intro)
        writer.endObject()
    }
}

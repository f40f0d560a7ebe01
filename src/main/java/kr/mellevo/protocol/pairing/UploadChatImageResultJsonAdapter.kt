/*
 * Moshi adapter that reads and writes the chat image upload result as a JSON object with one
 * "image" member. A bit mask records whether "image" appeared, which decides between calling the
 * public constructor directly and calling the synthetic defaults constructor through reflection.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.ImageFileDTO

class UploadChatImageResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadChatImageResult>() {

    /**
     * Index 0 in this list matches the branch that reads "image".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image")

    /**
     * Nullable adapter, so a JSON null for "image" becomes a null property instead of an error.
     */
    private val nullableImageFileDTOAdapter: JsonAdapter<ImageFileDTO?> = moshi.adapter(ImageFileDTO::class.java, emptySet(), "image")

    /**
     * Reflective constructor cached after the first lookup and reused on later reads.
     */
    @Volatile
    private var constructorRef: Constructor<UploadChatImageResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UploadChatImageResult)"

    override fun fromJson(reader: JsonReader): UploadChatImageResult {
        // All bits start set, so each parameter counts as missing until it is read.
        var mask = -1
        var image: ImageFileDTO? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    image = nullableImageFileDTOAdapter.fromJson(reader)
                    // Clearing bit 0 marks "image" as present, even if its value was null.
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()

        // Example: {"image":null} leaves mask 0xfffffffe, so the plain constructor runs; {} leaves
        // mask -1, so the other branch runs.
        return if (mask == 0xfffffffe.toInt()) {
            UploadChatImageResult(image)
        } else {
            // The synthetic constructor takes the arguments, the mask and a marker, and
            // substitutes the declared default for each parameter whose mask bit is set.
            val localConstructorRef = this.constructorRef
                ?: UploadChatImageResult::class.java.getDeclaredConstructor(ImageFileDTO::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }

            // With bit 0 set, the null passed for image is replaced by the property's default.
            localConstructorRef.newInstance(image, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UploadChatImageResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // "image" is always written, as JSON null when the property is null.
        writer.name("image")
        nullableImageFileDTOAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}

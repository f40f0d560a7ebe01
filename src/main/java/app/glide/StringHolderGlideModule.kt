/*
 * A Glide library module that lets Glide load StringValue, ImageFileDTO and Optional models: each
 * model is mapped to a string, and that string goes to the string-holder loaders appended to the
 * registry.
 */
package app.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.module.LibraryGlideModule
import kr.mellevo.lib.common.Optional
import kr.mellevo.protocol.ImageFileDTO
import kr.mellevo.protocol.StringValue

internal class StringHolderGlideModule : LibraryGlideModule() {

    private object StringValueMapper : (StringValue) -> String {
        override fun invoke(model: StringValue): String = model.value
    }

    private object ImageFileMapper : (ImageFileDTO) -> String {
        override fun invoke(model: ImageFileDTO): String = model.url
    }

    /**
     * Maps the Optional's content when it is a String, StringValue or ImageFileDTO; any other
     * content, or a null from getOrNull, yields null, and the loader then declines the model.
     */
    private object OptionalStringMapper : (Optional<*>) -> String? {
        override fun invoke(model: Optional<*>): String? {
            return when (val value = model.getOrNull()) {
                is String -> value
                is StringValue -> value.value
                is ImageFileDTO -> value.url
                else -> null
            }
        }
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)

        registry.appendStringHolder(StringValue::class.java, StringValueMapper)
        registry.appendStringHolder(ImageFileDTO::class.java, ImageFileMapper)
        // Optional is registered as a raw class, so every Optional model reaches this loader,
        // which turns down those the mapper cannot turn into a string.
        registry.appendStringHolder(Optional::class.java, OptionalStringMapper)
    }

}

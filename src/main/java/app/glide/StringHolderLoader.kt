/*
 * A Glide model loader that adapts any model type to Glide's string-to-Uri path: a mapping
 * function turns the model into a string, and a StringLoader wrapping a Uri loader does the actual
 * fetch. The three factories differ only in the data type. Each one asks the
 * MultiModelLoaderFactory for the Uri loader of that type when Glide builds its loaders, not when
 * the factory is registered. A null from mapping means the model is not handled.
 */
package app.glide

import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.StringLoader
import java.io.InputStream

internal class StringHolderLoader<Model : Any, Data : Any>(uriLoader: ModelLoader<Uri, Data>, mapping: (Model) -> String?) : ModelLoader<Model, Data> {

    private val mapping: (Model) -> String? = mapping

    /**
     * StringLoader parses the string into a Uri and forwards it to uriLoader, so the Uri schemes
     * the registry supports for Data decide what strings can load.
     */
    private val loader: StringLoader<Data> = StringLoader(uriLoader)

    override fun buildLoadData(model: Model, width: Int, height: Int, options: Options): ModelLoader.LoadData<Data>? {
        // mapping runs again on every call; a null result yields no load data, so Glide falls back
        // to other loaders for this model.
        val uri = mapping(model) ?: return null
        return loader.buildLoadData(uri, width, height, options)
    }

    override fun handles(model: Model): Boolean {
        // This null check matches the one in buildLoadData, so a model that maps to null is
        // rejected before any load is attempted.
        val uri = mapping(model) ?: return false
        return loader.handles(uri)
    }

    internal class InputStreamFactory<Model : Any>(mapping: (Model) -> String?) : ModelLoaderFactory<Model, InputStream> {

        private val mapping: (Model) -> String? = mapping

        override fun teardown() = Unit

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Model, InputStream> {
            // The same mapping instance is shared by every loader this factory builds.
            val uriLoader = multiFactory.build(Uri::class.java, InputStream::class.java)
            return StringHolderLoader(uriLoader, mapping)
        }

    }

    internal class FileDescriptorFactory<Model : Any>(mapping: (Model) -> String?) : ModelLoaderFactory<Model, ParcelFileDescriptor> {

        private val mapping: (Model) -> String? = mapping

        override fun teardown() = Unit

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Model, ParcelFileDescriptor> {
            val uriLoader = multiFactory.build(Uri::class.java, ParcelFileDescriptor::class.java)
            return StringHolderLoader(uriLoader, mapping)
        }

    }

    internal class AssetFileDescriptorFactory<Model : Any>(mapping: (Model) -> String?) : ModelLoaderFactory<Model, AssetFileDescriptor> {

        private val mapping: (Model) -> String? = mapping

        override fun teardown() = Unit

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Model, AssetFileDescriptor> {
            val uriLoader = multiFactory.build(Uri::class.java, AssetFileDescriptor::class.java)
            return StringHolderLoader(uriLoader, mapping)
        }

    }

}

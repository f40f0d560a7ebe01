package app.glide

import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.ParcelFileDescriptor
import g.e.a.p.i_2
import g.e.a.p.p.n_2
import g.e.a.p.p.o_2
import g.e.a.p.p.r
import g.e.a.p.p.u
import java.io.InputStream

/**
 * Turns a model into a URI string through mapping and hands the loading to the Uri loader. A null
 * mapping result means this loader does not take the model.
 */
internal class StringHolderLoader<Model, Data>(uriLoader: n_2<Uri, Data>, mapping: (Model) -> String?) : n_2<Model, Data> {

    private val mapping: (Model) -> String? = mapping

    private val loader: u<Data> = u(uriLoader)

    /**
     * A null mapping result gives no load data for this model.
     */
    override fun buildLoadData(model: Model, width: Int, height: Int, options: i_2): n_2.a<Data>? {
        val uri = mapping(model) ?: return null
        return loader.buildLoadData(uri, width, height, options)
    }

    /**
     * mapping runs here and again in buildLoadData, so it should give the same result for the same
     * model.
     */
    override fun handles(model: Model): Boolean {
        val uri = mapping(model) ?: return false
        return loader.handles(uri)
    }

    internal class InputStreamFactory<Model>(mapping: (Model) -> String?) : o_2<Model, InputStream> {

        private val mapping: (Model) -> String? = mapping

        /**
         * The factory holds only the mapping, so there is nothing to release.
         */
        override fun teardown() = Unit

        override fun build(multiFactory: r): n_2<Model, InputStream> {
            // The Uri loader comes from multiFactory, so it uses the Uri loaders already in the
            // registry for this data type.
            val uriLoader = multiFactory.build(Uri::class.java, InputStream::class.java)
            return StringHolderLoader(uriLoader, mapping)
        }

    }

    internal class FileDescriptorFactory<Model>(mapping: (Model) -> String?) : o_2<Model, ParcelFileDescriptor> {

        private val mapping: (Model) -> String? = mapping

        override fun teardown() = Unit

        override fun build(multiFactory: r): n_2<Model, ParcelFileDescriptor> {
            val uriLoader = multiFactory.build(Uri::class.java, ParcelFileDescriptor::class.java)
            return StringHolderLoader(uriLoader, mapping)
        }

    }

    internal class AssetFileDescriptorFactory<Model>(mapping: (Model) -> String?) : o_2<Model, AssetFileDescriptor> {

        private val mapping: (Model) -> String? = mapping

        override fun teardown() = Unit

        override fun build(multiFactory: r): n_2<Model, AssetFileDescriptor> {
            val uriLoader = multiFactory.build(Uri::class.java, AssetFileDescriptor::class.java)
            return StringHolderLoader(uriLoader, mapping)
        }

    }

}

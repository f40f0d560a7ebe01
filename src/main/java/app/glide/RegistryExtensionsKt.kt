/*
 * Extension helpers that register the three StringHolderLoader factories for one model class, so
 * Glide can load that model as an InputStream, ParcelFileDescriptor or AssetFileDescriptor from
 * the string that mapping derives from it.
 */
package app.glide

import android.content.res.AssetFileDescriptor
import android.os.ParcelFileDescriptor
import com.bumptech.glide.Registry
import java.io.InputStream

internal fun <Model : Any> Registry.appendStringHolder(modelClass: Class<Model>, mapping: (Model) -> String?): Registry {
    return append(modelClass, InputStream::class.java, StringHolderLoader.InputStreamFactory(mapping))
        .append(modelClass, ParcelFileDescriptor::class.java, StringHolderLoader.FileDescriptorFactory(mapping))
        .append(modelClass, AssetFileDescriptor::class.java, StringHolderLoader.AssetFileDescriptorFactory(mapping))
}

internal fun <Model : Any> Registry.prependStringHolder(modelClass: Class<Model>, mapping: (Model) -> String?): Registry {
    // Each prepend goes to the front of the list, so registering in reverse leaves InputStream
    // first, then ParcelFileDescriptor, then AssetFileDescriptor, ahead of any loaders already
    // registered.
    return prepend(modelClass, AssetFileDescriptor::class.java, StringHolderLoader.AssetFileDescriptorFactory(mapping))
        .prepend(modelClass, ParcelFileDescriptor::class.java, StringHolderLoader.FileDescriptorFactory(mapping))
        .prepend(modelClass, InputStream::class.java, StringHolderLoader.InputStreamFactory(mapping))
}

/*
 * Uri helpers for a range of tasks. They work out a media type from a query parameter or file
 * extension and choose a quick-view or plain view intent. They open a stream for network or
 * content Uris and expose that stream as a lazily read OkHttp request body. They also read all
 * query parameters into a map.
 */
package app.errors

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import app.logging.closeSilently
import app.logging.logError
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Source
import okio.source
import java.io.IOException
import java.io.InputStream
import java.net.URL

const val KEY_MIME_TYPE = "mimeType"

fun Uri.extractMimeType(): MediaType? {
    return try {
        // An explicit mimeType query parameter wins; otherwise the extension of the whole Uri
        // string (for example "pdf") is looked up in MimeTypeMap, and any unparsable text yields
        // null.
        this.getQueryParameter(KEY_MIME_TYPE)?.run { toMediaTypeOrNull() }
                ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(this.toString()))?.run { toMediaTypeOrNull() }
    } catch (t: Exception) {
        // Any exception during detection is treated as an unknown type.
        null
    }
}

fun Uri.getQuickViewIntent(context: Context) : Intent {
    // ACTION_QUICK_VIEW exists only from API 24, and it is used only when some activity resolves
    // it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        try {
            val quickViewIntent = Intent(Intent.ACTION_QUICK_VIEW).apply { data = this@getQuickViewIntent }
            if (quickViewIntent.resolveActivity(context.packageManager) != null) return quickViewIntent
        } catch (t: Exception) {
            t.logError(this)
        }
    }
    // Fallback for older devices, for an unresolved quick view, or after a logged failure.
    return Intent(Intent.ACTION_VIEW).apply { data = this@getQuickViewIntent }
}

val Uri.isFileUri
    get() = scheme?.startsWith("file") == true

@Throws(IOException::class)
fun Uri.inputStream(context: Context): InputStream {
    // http and https Uris are opened through the Firebase performance wrapper, and all others
    // through the ContentResolver; a null stream becomes an IllegalArgumentException. The caller
    // must close the returned stream.
    return (if (URLUtil.isNetworkUrl(toString())) FirebasePerfUrlConnection.openStream(URL(toString())) else context.contentResolver.openInputStream(this))
            ?: throw IllegalArgumentException("Unable to open stream")
}

fun Uri.toRequestBody(context: Context, contentType: MediaType? = null): RequestBody {
    // contentLength is not overridden, so OkHttp's default of -1 (unknown length) applies.
    return object : RequestBody() {
        override fun contentType(): MediaType? {
            return contentType
        }

        @Throws(IOException::class)
        override fun writeTo(sink: BufferedSink) {
            var source: Source? = null
            try {
                // A fresh stream is opened on every writeTo, so the body can be written more than
                // once.
                source = inputStream(context).buffered().source()
                sink.writeAll(source)
            } finally {
                // Runs even when writeAll throws, so the stream is not left open.
                source.closeSilently()
            }
        }
    }
}

fun Uri.getQueryParamMap(): Map<String, List<String>> {
    // Repeated keys keep every value: "?a=1&a=2&b=3" gives {a=[1,2], b=[3]}.
    return emptyMap<String, List<String>>() + queryParameterNames.orEmpty().map { it to getQueryParameters(it).orEmpty() }
}

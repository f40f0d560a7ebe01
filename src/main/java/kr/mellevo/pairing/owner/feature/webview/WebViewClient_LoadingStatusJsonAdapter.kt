/*
 * Converts WebViewClient.LoadingStatus to and from a JSON object with the keys isLoading,
 * loadingUrl and loadView, passing each value to an adapter obtained from the Moshi instance.
 * fromJson records which keys appeared by clearing bits in an int mask. When all three keys appear
 * it calls the primary constructor. Otherwise it finds a constructor that takes the three values
 * plus the mask and a marker, and caches it in a volatile field. toJson always writes all three
 * keys in a fixed order.
 */
package kr.mellevo.pairing.owner.feature.webview

import android.webkit.WebView
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class WebViewClient_LoadingStatusJsonAdapter(moshi: Moshi) : JsonAdapter<WebViewClient.LoadingStatus>() {

    /**
     * The order of these names fixes the indices that selectName returns, so 0, 1 and 2 must match
     * the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isLoading", "loadingUrl", "loadView")
    private val isLoadingAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isLoading")
    private val loadingUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "loadingUrl")
    private val loadViewAdapter: JsonAdapter<WebView> = moshi.adapter(WebView::class.java, emptySet(), "loadView")

    /**
     * Filled on the first partial read and reused afterwards; volatile so other threads see the
     * stored reference, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WebViewClient.LoadingStatus>? = null

    override fun fromJson(reader: JsonReader): WebViewClient.LoadingStatus {
        var isLoading: Boolean = false
        var loadingUrl: String? = null
        var loadView: WebView? = null
        // Starts with all bits set, and each key read clears its bit: bit 0 for isLoading, bit 1
        // for loadingUrl, bit 2 for loadView. For example, JSON holding only isLoading leaves
        // 0xfffffffe, which does not equal 0xfffffff8, so the reflective constructor handles it.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of being stored in the non-null Boolean.
                    isLoading = isLoadingAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isLoading", "isLoading", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null is accepted for loadingUrl and loadView without error.
                    loadingUrl = loadingUrlAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    loadView = loadViewAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // All properties were read, so the primary constructor can be used.
        if (mask == 0xfffffff8.toInt()) {
            return WebViewClient.LoadingStatus(isLoading, loadingUrl, loadView)
        }

        // Bits still set in the mask tell the Kotlin default-argument constructor which parameters
        // get their declared defaults.
        var ltrConstructor = constructorRef
        ltrConstructor ?: run {
            ltrConstructor = WebViewClient.LoadingStatus::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java, WebView::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = ltrConstructor
        }
        // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
        return ltrConstructor!!.newInstance(isLoading, loadingUrl, loadView, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: WebViewClient.LoadingStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isLoading")
        isLoadingAdapter.toJson(writer, value_.isLoading)
        writer.name("loadingUrl")
        loadingUrlAdapter.toJson(writer, value_.loadingUrl)
        writer.name("loadView")
        loadViewAdapter.toJson(writer, value_.loadView)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(").append("WebViewClient.LoadingStatus").append(')')
        }
    }
}

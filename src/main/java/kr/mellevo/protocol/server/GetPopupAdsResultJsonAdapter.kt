/*
 * Converts GetPopupAdsResult to and from JSON with Moshi, reading only the popupAds key and
 * skipping all others. fromJson records which properties it saw in a bit mask. When popupAds was
 * present, it calls the primary constructor directly. Otherwise it looks up the defaults
 * constructor by reflection once, caches it, and passes the mask so the declared default applies.
 * toJson always writes the popupAds key.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetPopupAdsResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetPopupAdsResult>() {
    /**
     * Volatile so a constructor cached by one thread is seen by others; a race between threads
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetPopupAdsResult>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("popupAds")

    private val nullableListOfPopupAdAdapter: JsonAdapter<List<PopupAd>?> = moshi.adapter(
            Types.newParameterizedType(
            List::class.java,
            PopupAd::class.java,
    ),
            emptySet(),
            "popupAds"
    )

    override fun toString(): String = "GeneratedJsonAdapter(GetPopupAdsResult)"

    override fun fromJson(reader: JsonReader): GetPopupAdsResult {
        var popupAds: List<PopupAd>? = null
        // Every bit starts set, meaning every parameter is missing; bit 0 stands for popupAds.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    popupAds = nullableListOfPopupAdAdapter.fromJson(reader)
                    // clear bit 0: popupAds was present
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals -2 exactly when popupAds appeared, even with a JSON null value.
        if (mask0 == 0xfffffffe.toInt()) {
            return GetPopupAdsResult(
                    popupAds = popupAds
            )
        }
        // Missing properties fall back to the constructor defaults
        val localConstructor: Constructor<GetPopupAdsResult> = this.constructorRef
                ?: GetPopupAdsResult::class.java.getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // With popupAds absent, the mask stays -1, so the set bit 0 makes the constructor use the
        // default null; the trailing null fills the marker parameter.
        return localConstructor.newInstance(popupAds, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: GetPopupAdsResult?) {
        if (value_ == null) {
            // Null values have to go through a nullSafe wrapper of this adapter instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("popupAds")
        nullableListOfPopupAdAdapter.toJson(writer, value_.popupAds)
        writer.endObject()
    }
}

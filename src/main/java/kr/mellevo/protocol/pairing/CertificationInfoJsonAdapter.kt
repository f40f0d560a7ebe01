/*
 * Converts CertificationInfo to and from a JSON object with imageUri, mainText and subText keys.
 * Field values go through Moshi adapters for Optional<String> and String. imageUri is the only
 * defaulted property, so a single bit in _flag_0 tracks it. mainText and subText must appear with
 * non-null values, or parsing throws. When imageUri is absent, the cached defaults constructor
 * supplies its default.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.lib.common.Optional

class CertificationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CertificationInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("imageUri", "mainText", "subText")

    private val optionalOfStringAdapter: JsonAdapter<Optional<String>> =
            moshi.adapter(Types.newParameterizedType(Optional::class.java, String::class.java),
            emptySet(), "imageUri")

    /**
     * Shared by mainText and subText, which are both required non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "mainText")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("CertificationInfo").append(')') }

    override fun fromJson(reader: JsonReader): CertificationInfo {
        var imageUri: Optional<String>? = null
        var mainText: String? = null
        var subText: String? = null
        // Each bit stays set while its defaulted property has not been read
        var _flag_0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If the Optional adapter yields null, parsing fails; only an absent key gives
                    // the Optional.none() default.
                    imageUri = optionalOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUri", "imageUri", reader)
                    _flag_0 = _flag_0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // With duplicate keys, each read overwrites the previous one, so the last
                    // occurrence wins.
                    mainText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mainText", "mainText", reader)
                }
                2 -> {
                    subText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subText", "subText", reader)
                }
            }
        }
        reader.endObject()
        return if (_flag_0 == 0xfffffffe.toInt()) {
            // The cast holds because bit 0 is cleared only after imageUri received a non-null
            // value.
            CertificationInfo(
                imageUri as Optional<String>,
                mainText ?: throw Util.missingProperty("mainText", "mainText", reader),
                subText ?: throw Util.missingProperty("subText", "subText", reader)
            )
        } else {
            val _originalConstructor = this.constructorRef ?:
                CertificationInfo::class.java.getDeclaredConstructor(Optional::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Passing the mask, for example -1 when imageUri was absent, makes the defaults
            // constructor substitute Optional.none(); the trailing null fills the marker
            // parameter.
            _originalConstructor.newInstance(
                imageUri,
                mainText ?: throw Util.missingProperty("mainText", "mainText", reader),
                subText ?: throw Util.missingProperty("subText", "subText", reader),
                _flag_0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CertificationInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageUri")
        // The JSON form of imageUri depends entirely on the Optional adapter that Moshi supplies.
        optionalOfStringAdapter.toJson(writer, value_.imageUri)
        writer.name("mainText")
        stringAdapter.toJson(writer, value_.mainText)
        writer.name("subText")
        stringAdapter.toJson(writer, value_.subText)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<CertificationInfo>? = null
}

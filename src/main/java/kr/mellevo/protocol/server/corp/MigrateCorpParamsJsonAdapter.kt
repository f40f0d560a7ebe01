/*
 * Moshi adapter for MigrateCorpParams. fromJson collects the two optional fields and records in a
 * bitmask which ones appeared. When both appeared, it calls the primary constructor directly.
 * Otherwise it reflectively calls Kotlin's defaults constructor with the mask, so absent fields
 * get their declared defaults. toJson writes both names, delegating the nested objects to adapters
 * obtained from Moshi.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MigrateCorpParamsJsonAdapter(moshi: Moshi) : JsonAdapter<MigrateCorpParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("oldCorp", "additionalInfo")

    private val nullableOldCorpAdapter: JsonAdapter<OldCorp?> = moshi.adapter(OldCorp::class.java,
            emptySet(), "oldCorp")

    private val nullableMigrateCorpAdditionalInfoAdapter: JsonAdapter<MigrateCorpAdditionalInfo?> =
            moshi.adapter(MigrateCorpAdditionalInfo::class.java, emptySet(), "additionalInfo")

    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("MigrateCorpParams").append(')') }

    @Volatile
    private var constructorRef: Constructor<MigrateCorpParams>? = null

    public override fun fromJson(reader: JsonReader): MigrateCorpParams {
        var oldCorp: OldCorp? = null
        var additionalInfo: MigrateCorpAdditionalInfo? = null
        // The mask starts with all bits set. Bit 0 stands for oldCorp and bit 1 for
        // additionalInfo, and a bit that stays set means the constructor should use that
        // parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    oldCorp = nullableOldCorpAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed as given rather than replaced by the default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    additionalInfo = nullableMigrateCorpAdditionalInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with both low bits cleared, meaning both names were seen. If only
        // oldCorp appears, the mask is -2 and the reflective path runs.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return MigrateCorpParams(oldCorp, additionalInfo)
        } else {
            val localConstructor: Constructor<MigrateCorpParams> = this.constructorRef ?:
                    MigrateCorpParams::class.java.getDeclaredConstructor(OldCorp::class.java,
                    MigrateCorpAdditionalInfo::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter, and the mask tells
            // Kotlin which arguments to replace with defaults.
            return localConstructor.newInstance(oldCorp, additionalInfo, mask0,
                    null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: MigrateCorpParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are always written, whichever fields were present when the value was parsed.
        writer.beginObject()
        writer.name("oldCorp")
        nullableOldCorpAdapter.toJson(writer, value_.oldCorp)
        writer.name("additionalInfo")
        nullableMigrateCorpAdditionalInfoAdapter.toJson(writer, value_.additionalInfo)
        writer.endObject()
    }
}

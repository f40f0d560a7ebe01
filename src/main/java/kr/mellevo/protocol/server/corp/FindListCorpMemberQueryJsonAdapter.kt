/*
 * Converts FindListCorpMemberQuery to and from JSON through Moshi, where every key is optional and
 * may be null. fromJson records which keys appeared by clearing bits in an int mask. When all
 * three keys appear, it calls the primary constructor directly. Otherwise it finds, by reflection,
 * the constructor that also takes the mask and a marker, so the Kotlin defaults fill the absent
 * properties. That constructor is looked up once and cached in a volatile field, which every later
 * call reuses.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.BoolValue
import kr.mellevo.protocol.StringValue

class FindListCorpMemberQueryJsonAdapter(moshi: Moshi) : JsonAdapter<FindListCorpMemberQuery>() {
    /**
     * The list order fixes the indexes 0, 1 and 2 used in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("corpGroupId", "hasAdminRole", "search")

    /**
     * These adapters are nullable, so an explicit JSON null is accepted and stored as null instead
     * of being rejected.
     */
    private val nullableStringValueAdapter: JsonAdapter<StringValue?> = moshi.adapter(StringValue::class.java, emptySet(),
            "corpGroupId")

    private val nullableBoolValueAdapter: JsonAdapter<BoolValue?> = moshi.adapter(BoolValue::class.java, emptySet(), "hasAdminRole")


    /**
     * Volatile makes a cached constructor visible to other threads; if two threads race, both only
     * repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FindListCorpMemberQuery>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"FindListCorpMemberQuery"})"

    override fun fromJson(reader: JsonReader): FindListCorpMemberQuery {
        var corpGroupId: StringValue? = null
        var hasAdminRole: BoolValue? = null
        var search: StringValue? = null
        // One bit per property; a bit is cleared once that property has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    corpGroupId = nullableStringValueAdapter.fromJson(reader)
                    // For example, if only "search" is read, mask0 ends as 0xfffffffb, so bits 0
                    // and 1 stay set and tell the constructor to default corpGroupId and
                    // hasAdminRole.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    hasAdminRole = nullableBoolValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    search = nullableStringValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is -1 with the low three bits cleared, meaning that each of the three keys was
        // present, even if its value was null.
        if (mask0 == 0xfffffff8.toInt()) {
            // Every property was read, so the primary constructor is enough.
            return FindListCorpMemberQuery(
                corpGroupId = corpGroupId,
                hasAdminRole = hasAdminRole,
                search = search
            )
        }

        // Synthetic constructor that applies the defaults for the properties left unset.
        val localConstructor: Constructor<FindListCorpMemberQuery> = this.constructorRef ?:
            FindListCorpMemberQuery::class.java.getDeclaredConstructor(StringValue::class.java,
                    BoolValue::class.java, StringValue::class.java, java.lang.Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // The trailing null fills the marker parameter, and mask0 is boxed as the int parameter
        // whose set bits select the defaults.
        return localConstructor.newInstance(corpGroupId, hasAdminRole, search, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: FindListCorpMemberQuery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key is always written, and a null property is handed to the delegate adapter
        // unchanged.
        writer.beginObject()
        writer.name("corpGroupId")
        nullableStringValueAdapter.toJson(writer, value_.corpGroupId)
        writer.name("hasAdminRole")
        nullableBoolValueAdapter.toJson(writer, value_.hasAdminRole)
        writer.name("search")
        nullableStringValueAdapter.toJson(writer, value_.search)
        writer.endObject()
    }
}

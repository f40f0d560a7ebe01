/*
 * Reads and writes CorpGroupMember as a JSON object with keys corpGroup, member and
 * businessProfile, each delegated to a nullable Moshi adapter. All three values are optional, so
 * fromJson clears one mask bit per key seen and uses the mask to choose between the primary
 * constructor and a reflective one that supplies defaults.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.server.Member
import kr.mellevo.protocol.server.businessProfile.BusinessProfile

class CorpGroupMemberJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CorpGroupMember>() {

    /**
     * Indices 0, 1 and 2 here match the when branches and mask bits 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("corpGroup", "member", "businessProfile")

    private val nullableCorpGroupAdapter: JsonAdapter<CorpGroup?> =
            moshi.adapter(CorpGroup::class.java, emptySet(), "corpGroup")

    private val nullableMemberAdapter: JsonAdapter<Member?> =
            moshi.adapter(Member::class.java, emptySet(), "member")

    private val nullableBusinessProfileAdapter: JsonAdapter<BusinessProfile?> =
            moshi.adapter(BusinessProfile::class.java, emptySet(), "businessProfile")

    @Volatile
    private var constructorRef: Constructor<CorpGroupMember>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CorpGroupMember)"

    override fun fromJson(reader: JsonReader): CorpGroupMember {
        var result: CorpGroupMember? = null
        reader.beginObject()
        var corpGroup: CorpGroup? = null
        var member: Member? = null
        var businessProfile: BusinessProfile? = null

        // Each optional property read clears its bit; the mask selects the defaults constructor
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    corpGroup = nullableCorpGroupAdapter.fromJson(reader)
                    // Clearing happens even for an explicit JSON null, so that null is kept rather
                    // than replaced by a default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    member = nullableMemberAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    businessProfile = nullableBusinessProfileAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, reached only when all three keys appeared;
        // {"member":null} gives 0xfffffffd instead, and an empty object leaves -1, so both use the
        // defaults constructor.
        if (mask0 == 0xfffffff8.toInt()) {
            result = CorpGroupMember(
              corpGroup = corpGroup,
              member = member,
              businessProfile = businessProfile
            )
        } else {
            // The defaults constructor is looked up once by its signature (three properties, int
            // mask, marker) and cached in constructorRef.
            val localConstructor: Constructor<CorpGroupMember> = this.constructorRef ?:
                    CorpGroupMember::class.java.getDeclaredConstructor(CorpGroup::class.java, Member::class.java,
                  BusinessProfile::class.java, Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            result = localConstructor.newInstance(corpGroup, member, businessProfile, mask0, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: CorpGroupMember?) {
        if (value_ == null) {
            // Null values are refused; wrap the adapter with nullSafe to write them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three keys are written even when their values are null, leaving null handling to the
        // nested adapters and the writer.
        writer.name("corpGroup")
        nullableCorpGroupAdapter.toJson(writer, value_.corpGroup)
        writer.name("member")
        nullableMemberAdapter.toJson(writer, value_.member)
        writer.name("businessProfile")
        nullableBusinessProfileAdapter.toJson(writer, value_.businessProfile)
        writer.endObject()
    }
}

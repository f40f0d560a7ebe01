/*
 * Holds an optional filter for listing corp members, made of three nullable wrapped values that
 * can be carried through kotlinx serialization, Moshi or an Android Parcel. In the Parcel format,
 * each field is preceded by an int flag, 1 for present and 0 for null, followed by that value's
 * own parcel data. CREATOR reads the flags and values in the same order as writeToParcel, so the
 * two must be changed together.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kr.mellevo.protocol.BoolValue
import kr.mellevo.protocol.StringValue
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * Every property defaults to null, so a query built with no arguments carries no filter values at
 * all.
 */
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class FindListCorpMemberQuery(
    val corpGroupId: StringValue? = null,
    val hasAdminRole: BoolValue? = null,
    val search: StringValue? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument is not used, and each nested value is written with flags 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (corpGroupId != null) {
            parcel.writeInt(1)
            corpGroupId.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (hasAdminRole != null) {
            parcel.writeInt(1)
            hasAdminRole.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (search != null) {
            parcel.writeInt(1)
            search.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FindListCorpMemberQuery> = object : Parcelable.Creator<FindListCorpMemberQuery> {
            // Arguments are evaluated left to right, matching the write order. For example, a
            // parcel holding 0, 1, a BoolValue, then 0 yields a query where only hasAdminRole is
            // set.
            override fun createFromParcel(parcel: Parcel): FindListCorpMemberQuery {
                return FindListCorpMemberQuery(
                    if (parcel.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) BoolValue.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<FindListCorpMemberQuery?> {
                return arrayOfNulls(size)
            }
        }
    }
}

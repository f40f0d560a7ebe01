/*
 * Carries the result of moving corporate group members as an empty value that can travel in a
 * Parcel. The parcel holds only a presence flag, which writeToParcel sets and Creator reads back.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 회사 그룹원 이동 관리 결과
 */
@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
class MoveCorpGroupMembersResult : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a nonzero flag so that createFromParcel builds an instance rather than null.
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<MoveCorpGroupMembersResult?> {
        override fun createFromParcel(`in`: Parcel): MoveCorpGroupMembersResult? {
            // A flag of 0 gives null, and any other value gives a new empty instance.
            return if (`in`.readInt() == 0) null else MoveCorpGroupMembersResult()
        }

        override fun newArray(size: Int): Array<MoveCorpGroupMembersResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoveCorpGroupMembersResult?> = Creator()
    }
}

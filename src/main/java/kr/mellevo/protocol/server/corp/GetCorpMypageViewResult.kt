/*
 * Carries an optional corp view and an optional member view, and can pass between Android
 * components as a Parcel. Each field is written as a presence int followed by its own parcel
 * payload, and createFromParcel reads them back in that same order.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class GetCorpMypageViewResult(

    val corp: CorpMypageView? = null,

    val member: MemberMypageView? = null,

) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GetCorpMypageViewResult> {
        override fun createFromParcel(parcel: Parcel): GetCorpMypageViewResult {
            return GetCorpMypageViewResult(
                corp = if (parcel.readInt() != 0) CorpMypageView.CREATOR.createFromParcel(parcel) else null,
                member = if (parcel.readInt() != 0) MemberMypageView.CREATOR.createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<GetCorpMypageViewResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun toString() = "GetCorpMypageViewResult(corp=$corp, member=$member)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Order matters: corp flag and payload first, then member flag and payload. For a null
        // corp and a set member, the parcel holds 0, then 1, then the member payload.
        dest.writeInt(if (corp != null) 1 else 0)
        if (corp != null) {
            corp.writeToParcel(dest, 0)
        }
        dest.writeInt(if (member != null) 1 else 0)
        if (member != null) {
            member.writeToParcel(dest, 0)
        }
    }
}

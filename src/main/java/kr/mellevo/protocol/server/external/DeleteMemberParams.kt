/*
 * Carries the member id for a delete-member request, in a form Moshi, kotlinx.serialization and an
 * Android Parcel can all read. The parcel form holds just that one string, so writeToParcel and
 * createFromParcel must stay in step.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

// 회원 삭제
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class DeleteMemberParams(

        // 회원 아이디
        val memberId: String

): Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(memberId)
        }

        companion object {
                @JvmField
                @Suppress("unused")
                val CREATOR = object : Parcelable.Creator<DeleteMemberParams> {
                        override fun createFromParcel(source: Parcel): DeleteMemberParams {
                                // Reads back the single string written by writeToParcel; a null
                                // string from the parcel throws here rather than building params
                                // with no id.
                                return DeleteMemberParams(memberId = source.readString()!!)
                        }

                        override fun newArray(size: Int): Array<out DeleteMemberParams?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}

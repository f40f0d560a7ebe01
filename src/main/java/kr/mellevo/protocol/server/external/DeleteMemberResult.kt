/*
 * Stands for the empty result of a delete-member request and holds no fields, so its JSON and
 * parcel forms carry no data. The parcel form is one int marker, which writeToParcel and
 * createFromParcel must agree on.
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
class DeleteMemberResult: Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
        }

        companion object {
                @JvmField
                @Suppress("unused")
                val CREATOR = object : Parcelable.Creator<DeleteMemberResult> {
                        override fun createFromParcel(source: Parcel): DeleteMemberResult? {
                                // Any nonzero marker gives a new result; a 0, which writeToParcel
                                // never writes, gives null.
                                return if (source.readInt() != 0) DeleteMemberResult() else null
                        }

                        override fun newArray(size: Int): Array<out DeleteMemberResult?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}

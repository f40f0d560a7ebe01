/*
 * Pairs a MemberType with a user ID so the pair can travel in an Android Parcel, writing the enum
 * constant's name and then the ID.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class UserIdAndMemberType(val memberType: MemberType, val userId: String) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberType.name)
        parcel.writeString(userId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserIdAndMemberType> {
            // Fields are read in the same order they are written; a null string, or a name that
            // matches no MemberType constant, makes this throw.
            override fun createFromParcel(parcel: Parcel) = UserIdAndMemberType(
                MemberType.valueOf(parcel.readString()!!), parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<UserIdAndMemberType>(size)
        }
    }
}

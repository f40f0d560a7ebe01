/*
 * Describes one failed invitation by email, group name and a REASON code, as an immutable value
 * that can go through Android Parcels, Moshi JSON and kotlinx serialization.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import app.annotations.MemberAnnotation

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class FailedInvitation(
    val email: String,
    val corpGroupName: String,
    val reason: REASON,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(corpGroupName)
        // The reason travels as its constant name, not its ordinal, so reordering REASON keeps
        // parcels readable while renaming a constant does not.
        dest.writeString(reason.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FailedInvitation> = object : Parcelable.Creator<FailedInvitation> {
            // Fields are read back in write order; valueOf throws IllegalArgumentException if the
            // stored name matches no REASON constant.
            override fun createFromParcel(source: Parcel) = FailedInvitation(
                source.readString()!!,
                source.readString()!!,
                REASON.valueOf(source.readString()!!),
            )

            override fun newArray(size: Int) = arrayOfNulls<FailedInvitation>(size)
        }
    }

    @KeepClassMembers
    enum class REASON {
        @MemberAnnotation
        UNKNOWN_REASON,

        INVALID_EMAIL,
        INVALID_GROUP,
        DUPLICATED_EMAIL,
        ALREADY_EXIST_EMAIL,
        ALREADY_AVAILABLE_INVITATION,
        ETC,
    }
}

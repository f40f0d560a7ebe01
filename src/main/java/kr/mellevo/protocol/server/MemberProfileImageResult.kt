/*
 * Holds one imageUrl string and can be encoded with Moshi or kotlinx serialization and passed
 * through Android Parcels.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class MemberProfileImageResult(val imageUrl: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
    }

    class Creator : Parcelable.Creator<MemberProfileImageResult> {
        /**
         * Reads back the single string written by writeToParcel; the !! throws if the parcel held
         * null.
         */
        override fun createFromParcel(parcel: Parcel): MemberProfileImageResult = MemberProfileImageResult(parcel.readString()!!)

        override fun newArray(size: Int): Array<MemberProfileImageResult?> = kotlin.arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MemberProfileImageResult> = Creator()
    }
}
